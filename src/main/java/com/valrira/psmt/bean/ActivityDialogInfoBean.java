/*
 * Holds one dialog entry in the nested DialogBean (an id, an image and a link), and getDialog
 * returns it, or null if never set.
 */
package com.valrira.psmt.bean;

public class ActivityDialogInfoBean {
    public DialogBean dialog;

    public DialogBean getDialog() {
        return dialog;
    }

    public static class DialogBean {
        public String id;
        public String img;
        public String linkurl;

        public String getId() {
            return id;
        }

        public String getImg() {
            return img;
        }

        public String getLinkurl() {
            return linkurl;
        }
    }
}
