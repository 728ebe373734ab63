/*
 * Static helpers that measure views, pull pieces out of HTML-like strings and style text with
 * spans. encodeUnsafeChars and decodeUnsafeChars work as a pair: the first rewrites characters
 * flagged by isInvalidXmlChar as braced UTF-8 hex. The second turns face tags into img markup
 * through convertFaceTags, then turns each braced hex group back into text. The spacing methods
 * change a TextView in place; setLetterSpacing picks the platform call on API 21 and up and the
 * space-padding fallback below that.
 */
package app.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.CharacterStyle;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.ReplacementSpan;
import android.text.style.ScaleXSpan;
import android.view.View;
import android.widget.TextView;

import com.valrira.psmt.activity.VideoDetailActivity;

import java.nio.CharBuffer;
import java.nio.charset.Charset;
import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 文本输入相关辅助工具类
 */
public class TextHelper {

    /**
     * 获取一个TextView的宽度
     * @param parent item
     * @return 宽度
     */
    public static int measureWidth(TextView parent) {
        // A zero-size UNSPECIFIED spec lets the view report the width its content wants, with no
        // parent limit. The call overwrites the view's measured size until the next layout pass.
        int spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        parent.measure(spec, spec);
        return parent.getMeasuredWidth();
    }

    /**
     * 去除HTML中的超链接存文本
     */
    public static String stripLinks(String str) {
        // Returns null, not the input, when the text holds no link. The non-greedy pattern runs
        // from an "<a" to the nearest "</a>", and since "." skips line breaks, a link split across
        // lines is not matched; "x<a href=1>y</a>z" gives "xz".
        String s = null;
        String patternString = "\\<a.*?\\</a>";         //超链接的正则表达式
        Pattern p = Pattern.compile(patternString);
        Matcher m = p.matcher(str);
        while (m.find()) {
            String text = m.group();
            // Each link is removed from the text left by the ones before it.
            s = str = str.replace(text, "");
        }
        return s;
    }

    /**
     * 转换Java乱码
     */
    public static String unescapeJava(String str) {
        int sz = str.length();
        StringBuffer unicode = new StringBuffer(sz);

        int i = 0;
        while (i < sz) {
            char ch = str.charAt(i++);

            // handle unicode
            if (ch == '\\') {
                char nextChar = str.charAt(i++);
                if (nextChar == 'u') {
                    int code = 0;

                    for (int i2 = 0; i2 < 4; i2++) {
                        nextChar = str.charAt(i++);

                        if (nextChar >= '0' && nextChar <= '9') {
                            code = (code << 4) + nextChar - '0';
                        } else if (nextChar >= 'A' && nextChar <= 'F') {
                            code = (code << 4) + 10 + nextChar - 'A';
                        } else if (nextChar >= 'a' && nextChar <= 'f') {
                            code = (code << 4) + 10 + nextChar - 'a';
                        } else {
                            // invalid encoding
                            throw new IllegalArgumentException("Malformed   \\uxxxx   encoding.");
                        }
                    }

                    unicode.append((char) code);

                    continue;
                } else if (nextChar == 't') {
                    nextChar = '\t';
                } else if (nextChar == 'r') {
                    nextChar = '\r';
                } else if (nextChar == 'n') {
                    nextChar = '\n';
                } else if (nextChar == 'f') {
                    nextChar = '\f';
                }

                // a\l ==> al
                unicode.append(nextChar);
            } else {
                unicode.append(ch);
            }
        }

        return unicode.toString();
    }

    /**
     * 提取<a>的url中的chapter_id数据
     */
    public static String extractChapterId(String url) {
        String chapterId = null;
        String patternString = "chapter_id=(\\d+)";
        Pattern p = Pattern.compile(patternString);
        Matcher m = p.matcher(url);
        while (m.find()) {
            String match = m.group();
            // "chapter_id=" is 11 characters long, so the substring keeps just the digits. When
            // there are several matches the last one wins, so "chapter_id=12&chapter_id=34" gives
            // "34"; with no match the result is null.
            chapterId = match.substring(11, match.length());
        }
        return chapterId;
    }

    /**
     * 把超链接替换为文本点击查看
     */
    public static String replaceLinkWithHint(String url) {
        // Every link is removed and the hint text is appended once at the end. With no link the
        // result is null rather than the input.
        String s = null;
        String patternString = "\\<a.*?\\</a>";         //超链接的正则表达式
        Pattern p = Pattern.compile(patternString);
        Matcher m = p.matcher(url);
        while (m.find()) {
            String text = m.group();
            // Each link is removed from the text left by the ones before it; the hint comes once.
            url = url.replace(text, "");
            s = url + "点击查看";
        }
        return s;
    }


    /**
     * 从一段文本中提取数字
     */
    public static String extractLastNumber(String url) {
        String number = null;
        // The pattern needs at least one nonzero digit, so runs of zeros alone never match. The
        // last run found is returned, so "p10 v007 00" gives "007", and text with no such run
        // gives null.
        String patternString = "[0-9]*[1-9][0-9]*";
        Pattern p = Pattern.compile(patternString);
        Matcher m = p.matcher(url);
        while (m.find()) {
            number = m.group();
        }
        return number;
    }

    /**
     * 提取<a>的url中的video_id数据
     */
    public static String extractVideoId(String url) {
        String videoId = null;
        String patternString = "video_id=(\\d+)";
        Pattern p = Pattern.compile(patternString);
        Matcher m = p.matcher(url);
        while (m.find()) {
            String match = m.group();
            // "video_id=" is 9 characters long. As in extractChapterId, the last match wins and no
            // match gives null.
            videoId = match.substring(9, match.length());
        }
        return videoId;
    }

    /**
     * 将输入框中的非utf8字符过滤
     */
    public static String encodeUnsafeChars(String input) {
        // Each flagged char, or surrogate pair such as an emoji, becomes the upper-case hex of its
        // UTF-8 bytes in braces, such as "{1F}" or "{F09F9880}"; decodeUnsafeChars reverses this.
        String outString = "";
        int charNums = input.length();
        for (int i = 0; i < charNums; i++) {
            char charAt = input.charAt(i);
            if (isInvalidXmlChar(charAt)) {
                // A lone surrogate half has no UTF-8 form, so a pair is encoded whole.
                int length = Character.charCount(input.codePointAt(i));
                byte[] bytes = length == 2 ? input.substring(i, i + 2).getBytes(Charset.forName("UTF-8")) : encodeUtf8Char(charAt);
                // Moves past the low surrogate just encoded, so it is not visited again on its
                // own.
                i += length - 1;
                String code = "";
                for (int k = 0; k < bytes.length; k++) {
                    // Each byte is split into its high and low four bits, masked so a negative
                    // byte adds no sign bits; the byte 0xF0 gives "F0".
                    String temp_s = String.valueOf("0123456789ABCDEF".charAt((bytes[k] & 0xf0) >> 4)) + String.valueOf("0123456789ABCDEF".charAt(bytes[k] & 0xf));
                    code += temp_s;
                }
                code = "{" + code + "}";
                outString += code;
            } else {
                outString += charAt;
            }
        }
        return outString;
    }

    /**
     * 将数据库中的表情标识符转换为图片标签
     */
    public static String convertFaceTags(String chatContext) {
        String type = null;
        String patternString = "\\[cjkt-([0-9]+)-cjkt\\]";
        Pattern p = Pattern.compile(patternString);
        Matcher m = p.matcher(chatContext);
        while (m.find()) {
            String s = m.group();
            // Strips the six-character "[cjkt-" and "-cjkt]" to leave the number. A number too
            // large for int makes parseInt throw NumberFormatException out of this method.
            type = s.substring(6, s.length() - 6);
            // Numbers below 107 are zero-padded to three digits and point to a .gif, while higher
            // ones keep their digits and point to a .png: "[cjkt-5-cjkt]" uses f005.gif and
            // "[cjkt-120-cjkt]" uses f120.png.
            if (Integer.parseInt(type) < 107) {
                if (type.length() == 1) {
                    type = "00" + type;
                } else if (type.length() == 2) {
                    type = "0" + type;
                }
                // replace swaps every copy of the tag at once while the matcher keeps scanning the
                // original text, so later matches of a repeated tag change nothing.
                chatContext = chatContext.replace(s,
                        "<img src=\"http://static.media.example/images/qqface/f" + type + ".gif\" style=\"width:24px;height:24px;\">");
            } else {
                chatContext = chatContext.replace(s,
                        "<img src=\"http://static.media.example/images/qqface/f" + type + ".png\" style=\"width:24px;height:24px;\">");
            }
        }
        return chatContext;
    }

    /**
     * 判断字符序列是否为空
     */
    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }

    /**
     * 为文本中的“点击查看”设置颜色，点击后打开视频详情页
     */
    public static SpannableStringBuilder buildVideoLinkText(final Context context, String text, final String chapterId, final String videoId) {
        // Every occurrence of the hint text gets a color span and a ClickableSpan that starts
        // VideoDetailActivity with the given ids as the "cid" and "vid" extras. A TextView passes
        // taps to the span only when it has a movement method such as LinkMovementMethod.
        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        Pattern p = Pattern.compile("点击查看");
        Matcher m = p.matcher(text);
        while (m.find()) {
            int start = m.start();
            int end = m.end();
            CharacterStyle span = new ForegroundColorSpan(-15099925);
            builder.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    Intent intent = new Intent(context, VideoDetailActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("cid", chapterId);
                    bundle.putString("vid", videoId);
                    intent.putExtras(bundle);
                    context.startActivity(intent);
                }
            }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.setSpan(span, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return builder;
    }

    /**
     * 判断字符是否为需要编码的非法字符
     */
    public static boolean isInvalidXmlChar(char chr) {
        // Flags the C0 control chars other than tab, LF and CR, every surrogate half, and U+FFFE
        // and U+FFFF. U+0000 is left out and gives false; 0x1F gives true and 'A' gives false.
        return chr != 0x0 && chr != 0x9 && chr != 0xA && chr != 0xD && (chr < 0x20 || chr > 0xD7FF)
                && (chr < 0xE000 || chr > 0xFFFD) && (chr < 0x10000 || chr > 0x10FFFF);
    }

    /**
     * 将字符编码为utf8格式
     */
    public static byte[] encodeUtf8Char(char c) {
        Charset cs = Charset.forName("UTF-8");
        // A one-slot buffer holds the char, and flip makes it readable from index 0 before the
        // UTF-8 encoder runs.
        CharBuffer cb = CharBuffer.allocate(1);
        cb.put(c);
        cb.flip();
        java.nio.ByteBuffer bb = cs.encode(cb);
        byte[] bytes = bb.array();
        return bytes;
    }

    /**
     * 转换表情标识符，并将编码过的字符还原
     */
    public static String decodeUnsafeChars(Context context, String input) {
        // Every braced group is decoded, whether or not encodeUnsafeChars wrote it. A group that
        // is empty, not hex, or longer than 16 digits fails to parse, is printed, and stays in the
        // text unchanged.
        input = convertFaceTags(input);
        String regex = "\\{(.*?)\\}";
        Pattern p = Pattern.compile(regex);
        Matcher m = p.matcher(input);
        while (m.find()) {
            String s = m.group().toString();
            String hex = s.substring(1, s.length() - 1);
            try {
                // The hex is read back as UTF-8 bytes, two digits each, so "{41}" gives "A" and
                // "{F09F9880}" the emoji.
                long code = Long.parseLong(hex, 16);
                // An odd digit count rounds up, and bytes are filled from the most significant
                // down: "{1F}" gives one byte and "{C3A9}" gives two.
                byte[] bytes = new byte[(hex.length() + 1) / 2];
                for (int k = 0; k < bytes.length; k++) {
                    bytes[k] = (byte) (code >> (8 * (bytes.length - 1 - k)));
                }
                input = input.replace(s, new String(bytes, "UTF-8"));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return input;
    }

    /**
     * 字符串半角化处理
     */
    public static String toHalfWidth(String QJstr) {
        // U+3000 becomes a plain space, and U+FF01 to U+FF5E move down by 65248 to U+0021 to
        // U+007E, so U+FF21 becomes 'A' (U+0041). The bounds are exclusive, so U+FF00 and U+FF5F
        // stay as they are.
        char[] c = QJstr.toCharArray();
        for (int i = 0; i < c.length; i++) {
            if (c[i] == '\u3000') {
                c[i] = ' ';
            } else if (c[i] > '\uFF00' && c[i] < '\uFF5F') {
                c[i] = (char) (c[i] - 65248);
            }
        }
        return new String(c);
    }

    /**
     * 将字符串高亮显示，且字符大小改变
     *
     * @param target string
     */
    public static SpannableStringBuilder highlightDigits(String target, int highlightcolor, float propotion) {
        SpannableStringBuilder highlight = new SpannableStringBuilder(target);
        // Each run of digits, such as "12" in "ab12cd", gets the color and a size scaled by
        // propotion. The pattern also matches empty stretches between other characters.
        String pattern = "(\\d)*";
        Pattern p = Pattern.compile(pattern);
        Matcher m = p.matcher(target);
        while (m.find()) {
            int start = m.start();
            int end = m.end();
            CharacterStyle span = new ForegroundColorSpan(highlightcolor);
            CharacterStyle style = new RelativeSizeSpan(propotion);
            highlight.setSpan(span, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            highlight.setSpan(style, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        return highlight;
    }

    /**
     * 将指定范围的字符以特定颜色显示
     *
     * @param target string
     */
    public static SpannableStringBuilder colorRange(String target, int highlightcolor,int start, int end) {
        SpannableStringBuilder highlight = new SpannableStringBuilder(target);

            CharacterStyle span = new ForegroundColorSpan(highlightcolor);
        // start is inclusive and end exclusive; bounds outside the text make setSpan throw
        // IndexOutOfBoundsException.
        highlight.setSpan(span, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return highlight;
    }
    /**
     * 将字符串高亮显示，且字符大小改变
     *
     * @param target string
     */
    public static SpannableStringBuilder highlightPattern(String target, String highlightPattern, int color, float propotion) {
        SpannableStringBuilder highlight = new SpannableStringBuilder(target);
        // The argument gets a backslash in front, so one punctuation character such as "%" or "."
        // is matched literally, and a run such as "%%" is styled as one span. A letter would be
        // read as a regex escape.
        String pattern = "(\\" + highlightPattern + ")*";
        Pattern p = Pattern.compile(pattern);
        Matcher m = p.matcher(target);
        while (m.find()) {
            int start = m.start();
            int end = m.end();
            CharacterStyle span = new ForegroundColorSpan(color);
            CharacterStyle style = new RelativeSizeSpan(propotion);
            highlight.setSpan(span, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            highlight.setSpan(style, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        return highlight;
    }

    /**
     * 生成随机字符串
     */
    public static String randomAlphanumeric(int len) {
        String str = "abcdefghijklmnopqrstuvwxyz0123456789";
        Random rand = new Random();
        StringBuffer buf = new StringBuffer();
        for (int i = 0; i < len; i++) {
            buf.append(str.charAt(rand.nextInt(str.length())));
        }
        return buf.toString();
    }

    /**
     * 设置字符间距
     * 两种分法，5.0及以上的使用系统实现，效果更好
     */
    public static void setLetterSpacing(TextView textView, float spacing) {
        // TextView.setLetterSpacing takes a value in ems, while in the fallback the same number
        // scales the width of each inserted space, so one value looks different on the two paths.
        if (Build.VERSION.SDK_INT >= 21) {
            applyLetterSpacing(textView, spacing);
        } else {
            applyLetterSpacingLegacy(textView, spacing);
        }
    }

    /**
     * 增加汉字之间的距离
     * @param textView
     * @param spacing
     */
    public static void setCharSpacing(TextView textView, int spacing){
        // The span covers 0 to length - 1, leaving the last character outside it, so no gap is
        // drawn after the final character. Empty text gives an end of -1, and setSpan throws.
        SpannableString distanceStr = new SpannableString(textView.getText());
        distanceStr.setSpan(new CharSpacingSpan(spacing), 0, textView.getText().length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(distanceStr);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public static void applyLetterSpacing(TextView textView, float spacing) {
        if (textView != null) {
            textView.setLetterSpacing(spacing);
        }
    }

    public static void applyLetterSpacingLegacy(TextView textView, float spacing) {
        if (textView != null && !TextUtils.isEmpty(textView.getText()) && 0.0f != spacing) {
            // Rebuilds the text with a space between each pair of characters, so "abc" becomes "a
            // b c" and the spaces sit at the odd indexes the loop below visits. Each space gets a
            // ScaleXSpan that widens it by spacing, so 2 doubles it. The view's text is replaced,
            // so a second call spaces the already spaced text again.
            char[] letters = textView.getText().toString().toCharArray();
            StringBuilder builder = new StringBuilder();
            boolean isFirst = true;
            for (char c : letters) {
                if (isFirst) {
                    isFirst = false;
                } else {
                    builder.append(" ");
                }
                builder.append(c);
            }
            SpannableString finalText = new SpannableString(builder.toString());
            if (builder.toString().length() > 1) {
                for (int i = 1; i < builder.toString().length(); i += 2) {
                    finalText.setSpan(new ScaleXSpan(spacing), i, i + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
            textView.setText(finalText);
        }
    }

    /**
     * 字符间距ReplacementSpan
     */
    public static class CharSpacingSpan extends ReplacementSpan {

        public float spacing;

        public CharSpacingSpan(float spacing) {
            this.spacing = spacing;
        }

        @Override
        public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, @NonNull Paint paint) {
            // Draws one character at a time, each advanced by its own width plus spacing, so the
            // run ends where getSize said it would.
            for (int i = start; i < end; i++) {
                canvas.drawText(text, i, i + 1, x, y, paint);
                x += paint.measureText(text, i, i + 1) + spacing;
            }
        }

        @Override
        public int getSize(@NonNull Paint paint, CharSequence text, int start, int end, @Nullable Paint.FontMetricsInt fm) {
            // Width is the range's text width plus spacing for each character, truncated to int;
            // "ab" with spacing 4 measures width("ab") + 8.
            int size = (int) (paint.measureText(text, start, end) + spacing * (end - start));
            return size;
        }
    }

    /**
     * 获取一个View的宽度
     * @param parent item
     * @return 宽度
     */
    public static int measureWidth(View parent) {
        int spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        parent.measure(spec, spec);
        return parent.getMeasuredWidth();
    }
}
