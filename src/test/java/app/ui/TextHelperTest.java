/*
 * Checks that TextHelper removes links, returns a long digit run whole, and round-trips control
 * characters and emoji through its brace-hex encoding.
 */
package app.ui;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class TextHelperTest {
    @Test
    public void everyLinkIsTakenOutOfTheText() {
        String text = "看<a href=\"x?chapter_id=1\">一</a>和<a href=\"x?video_id=2\">二</a>";
        assertEquals("看和", TextHelper.stripLinks(text));
        // Both links are removed, but the hint is added only once, at the end.
        assertEquals("看和点击查看", TextHelper.replaceLinkWithHint(text));
    }

    @Test
    public void aDigitRunBeyondIntRangeIsReturned() {
        // 13800001234 is larger than Integer.MAX_VALUE (2147483647), so the run has to come back
        // as text.
        assertEquals("13800001234", TextHelper.extractLastNumber("电话13800001234"));
    }

    @Test
    public void unsafeCharsAndEmojiComeBackAsTheyWere() {
        String input = "好\u001F\uFFFE\uD83D\uDE00!";
        String encoded = TextHelper.encodeUnsafeChars(input);
        // Each unsafe character becomes the hex of its UTF-8 bytes in braces. For example, U+FFFE
        // becomes EF BF BE.
        assertEquals("好{1F}{EFBFBE}{F09F9880}!", encoded);
        assertEquals(input, TextHelper.decodeUnsafeChars(null, encoded));
    }
}
