package message;

/**
 * The bus message of a changed phone number.
 */
public class PhoneMessage {
    public final String phone;

    public PhoneMessage(String phone) {
        this.phone = phone;
    }

    public String getPhone() {
        return phone;
    }
}
