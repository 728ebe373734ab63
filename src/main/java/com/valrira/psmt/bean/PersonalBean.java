/*
 * Holds the profile fields as Strings, an int unread count and a nested TaskBean with count and
 * credits as Strings.
 */
package com.valrira.psmt.bean;

import java.io.Serializable;

/**
 * The signed-in user's profile; cached whole and handed between screens.
 */
public class PersonalBean implements Serializable {
    public String uid;
    public String nick;
    public String avatar;
    public String phone;
    public String subjects;
    public String area;
    /**
     * Reads 0 when unset.
     */
    public int unread;
    public TaskBean task;

    public String getUid() {
        return uid;
    }

    public String getNick() {
        return nick;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getPhone() {
        return phone;
    }

    public String getSubjects() {
        return subjects;
    }

    public String getArea() {
        return area;
    }

    public int getUnread() {
        return unread;
    }

    public TaskBean getTask() {
        return task;
    }

    /**
     * TaskBean implements Serializable as well because Java serialization writes the task field
     * along with PersonalBean, and it throws NotSerializableException for a field value whose
     * class does not implement it.
     */
    public static class TaskBean implements Serializable {
        public String count;
        public String credits;

        public String getCount() {
            return count;
        }

        public String getCredits() {
            return credits;
        }
    }
}
