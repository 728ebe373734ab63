/*
 * Builds a paged emoji picker from the images in the "face/static" asset folder and edits an
 * EditText from it. The constructor lists the faces and splits them into pages of faceColumns ×
 * faceRows − 1 faces plus one delete cell, adding one indicator dot per page. Tapping a face
 * inserts, at the cursor, a 15-character text tag carrying an ImageSpan of that image. Tapping the
 * delete cell removes the selection, a whole tag or one character. tagLength must equal the length
 * of the tags createFaceSpan builds, or a tag will not be deleted as one unit.
 */
package app.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.v4.view.ViewPager;
import android.text.Selection;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ImageSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valrira.psmt.R;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import adapter.FaceGridAdapter;
import adapter.FacePagerAdapter;

/**
 * 表情输入辅助类
 */
public class FaceInputHelper {

    public Context context;
    public int faceColumns = 6;
    public int faceRows = 4;
    public EditText editText;
    /**
     * 15 is the length of a tag from createFaceSpan: a six-character prefix, three characters from
     * the file name and a six-character suffix.
     */
    public int tagLength = 15;
    public List<String> faceNames;

    /**
     * 构造方法
     *
     * @param editText  EditText
     * @param context   App
     * @param viewPager 表情区ViewPager
     * @param dotBar    表情页指示点容器
     */
    public FaceInputHelper(EditText editText, Context context, ViewPager viewPager, LinearLayout dotBar) {
        this.editText = editText;
        this.context = context;
        setupFacePager(viewPager, dotBar);
    }

    private void setupFacePager(ViewPager viewPager, LinearLayout dotBar) {
        try {
            faceNames = new ArrayList<>();
            String[] names = context.getAssets().list("face/static");
            for (int i = 0; i < names.length; i++) {
                faceNames.add(names[i]);
            }
            // The delete icon sits in the same folder. It is taken out of the face list here and
            // appended as the last cell of every page instead.
            faceNames.remove("emotion_del_normal.png");
        } catch (Exception e) {
            e.printStackTrace();
        }
        List<View> pagerItems = new ArrayList<>();
        // Each page holds faceColumns * faceRows - 1 faces, 23 with the defaults, and the page
        // count rounds up: 50 faces give 50 / 23 + 1 = 3 pages.
        int itemNums = faceNames.size() % (faceColumns * faceRows - 1) == 0
                ? faceNames.size() / (faceColumns * faceRows - 1)
                : faceNames.size() / (faceColumns * faceRows - 1) + 1;
        for (int i = 0; i < itemNums; i++) {
            View view = createFaceGridPage(i);
            pagerItems.add(view);
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(16, 16);
            dotBar.addView(createDotView(i), params);
        }
        FacePagerAdapter facePagerAdapter = new FacePagerAdapter(pagerItems);
        viewPager.setAdapter(facePagerAdapter);
        // The first dot starts selected to match the pager's first page.
        dotBar.getChildAt(0).setSelected(true);
    }

    private View createFaceGridPage(int pageIndex) {
        List<String> faceList;
        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = layoutInflater.inflate(R.layout.face_gridview, null);
        GridView gridView = view.findViewById(R.id.chart_face_gv);
        faceList = new ArrayList<>();
        // Page pageIndex takes faces from 23 × pageIndex up to 23 × (pageIndex + 1), clamped to
        // the list size. With 50 faces, page 2 gets items 46 to 49.
        faceList.addAll(faceNames.subList((faceColumns * faceRows - 1) * pageIndex,
                (faceColumns * faceRows - 1) * (pageIndex + 1) > faceNames.size()
                        ? faceNames.size()
                        : (faceColumns * faceRows - 1) * (pageIndex + 1)));
        faceList.add("emotion_del_normal.png");
        FaceGridAdapter gridAdatper = new FaceGridAdapter(faceList, context);
        gridView.setAdapter(gridAdatper);
        gridView.setNumColumns(faceColumns);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                try {
                    // The tapped cell is cast to a LinearLayout whose second child is a TextView
                    // holding the asset name, and that name chooses between inserting and
                    // deleting. A failed cast is only printed.
                    LinearLayout linearLayout = (LinearLayout) view;
                    TextView textView = (TextView) linearLayout.getChildAt(1);
                    String str = textView.getText().toString();
                    if (!str.contains("emotion_del_normal"))
                        insertText( createFaceSpan(str));
                    else
                        deleteAtCursor();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        return gridView;
    }

    /**
     * 插入文本 替代刚刚复制到输入框的文本
     */
    private void insertText(CharSequence text) {
        // Any selected text is removed first, which collapses the cursor to the former start, so
        // the tag lands where the selection was.
        int iCursorStart = Selection.getSelectionStart((editText.getText()));
        int iCursorEnd = Selection.getSelectionEnd((editText.getText()));
        if (iCursorStart != iCursorEnd) {
            editText.getText().replace(iCursorStart, iCursorEnd, "");
        }
        int iCursor = Selection.getSelectionEnd((editText.getText()));
        editText.getText().insert(iCursor, text);
    }

    /**
     * 删除选中的文本，或光标前的一个表情或字符
     */
    private void deleteAtCursor() {
        // With no selection, a complete tag ending at the cursor is removed as a unit, otherwise
        // one character; a selection is removed whole. An empty field or a cursor at 0 does
        // nothing. For "hi[cjkt-012-cjkt]" with the cursor at 17, characters 2 to 17 go, leaving
        // "hi".
        if (editText.getText().length() != 0) {
            int iCursorEnd = Selection.getSelectionEnd(editText.getText());
            int iCursorStart = Selection.getSelectionStart(editText.getText());
            if (iCursorEnd > 0) {
                if (iCursorEnd == iCursorStart) {
                    if (isFaceTagBefore(iCursorEnd)) {
                        editText.getText().delete(iCursorEnd - tagLength, iCursorEnd);
                    } else {
                        editText.getText().delete(iCursorEnd - 1, iCursorEnd);
                    }
                } else {
                    editText.getText().delete(iCursorStart, iCursorEnd);
                }
            }
        }
    }

    /**
     * 判断即将删除的字符串是否是图片占位字符
     *
     * @return true if is face char before cursor
     */
    private boolean isFaceTagBefore(int cursor) {
        // Only the last tagLength characters before the cursor are tested, and they must form one
        // whole tag. The pattern allows any digit count, but the fixed 15-character window fits
        // only three digits.
        String content = editText.getText().toString().substring(0, cursor);
        if (content.length() >= tagLength) {
            String tag = content.substring(content.length() - tagLength, content.length());
            Pattern p = Pattern.compile("\\[cjkt-([0-9]+)-cjkt\\]");
            Matcher m = p.matcher(tag);
            if (m.matches()) {
                return true;
            }
        }
        return false;
    }

    /**
     * 生成点坐标
     *
     * @param pageNum 表情页编号
     * @return 坐标图像
     */
    private ImageView createDotView(int pageNum) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.dot_image, null);
        final ImageView im = view.findViewById(R.id.face_dot);
        // The dot's view id is its page number, 0 for the first page.
        im.setId(pageNum);
        return im;
    }

    /**
     * 工具方法 将表情图片的名称DecodePath返回SpannableStringBuilder转换为可扩展的文本字符
     */
    private SpannableStringBuilder createFaceSpan(String faceDecodePath) {
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        try {
            String fileName = faceDecodePath;
            // The tag takes the characters at positions 16 to 18 of the given name. A name shorter
            // than 19 characters throws here, and an empty builder is returned.
            String key = "[cjkt-" + fileName.substring(16, 19) + "-cjkt]";
            spannableStringBuilder.append(key);
            InputStream in = context.getAssets().open(faceDecodePath);
            Bitmap bitmap = BitmapFactory.decodeStream(in);
            in.close();
            ImageSpan imageSpan = new ImageSpan(context, bitmap);
            // The ImageSpan covers exactly the tag, so the field shows the image while getText()
            // still holds the tag text that isFaceTagBefore matches.
            spannableStringBuilder.setSpan(imageSpan, spannableStringBuilder.length() - key.length(), spannableStringBuilder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return spannableStringBuilder;
    }

}
