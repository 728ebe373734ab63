/*
 * Data holder for the AI practice report: the module, an assessment with content and author, and a
 * list of results. Each result names a subject and lists its modules with a name, a count and a
 * rate. All fields are public and have plain getters.
 */
package com.valrira.psmt.bean;

import java.util.List;

/**
 * The AI practice report: the chosen module, the teacher's assessment and the results per subject.
 */
public class AIPracticeReportBean {
    public ModuleBeanX module;
    public AssessBean assess;
    public List<ResultBean> result;

    public ModuleBeanX getModule() {
        return module;
    }

    public AssessBean getAssess() {
        return assess;
    }

    public List<ResultBean> getResult() {
        return result;
    }

    /**
     * The chosen subject and module, as the AI choice reports them.
     */
    public static class ModuleBeanX extends IsChooseSubjectGradeBean.ModuleBeanX {
    }

    public static class AssessBean {
        public String content;
        public String author;

        public String getContent() {
            return content;
        }

        public String getAuthor() {
            return author;
        }
    }

    public static class ResultBean {
        public String name;
        /**
         * One entry per module within this result's subject.
         */
        public List<ModuleBeanXX> module;

        public String getName() {
            return name;
        }

        public List<ModuleBeanXX> getModule() {
            return module;
        }

        public static class ModuleBeanXX {
            public String name;
            public int number;
            /**
             * Kept as text, unlike number, which is an int.
             */
            public String rate;

            public String getName() {
                return name;
            }

            public int getNumber() {
                return number;
            }

            public String getRate() {
                return rate;
            }
        }
    }
}
