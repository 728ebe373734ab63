/*
 * Holds a status code and, two levels down, a subject and a module, each with an id and a name.
 */
package com.valrira.psmt.bean;

/**
 * The AI study choice: status 4 when a subject and module are chosen.
 */
public class IsChooseSubjectGradeBean {
    public int status;
    /**
     * getModule here returns the ModuleBeanX wrapper, and the wrapper's own getModule returns the
     * inner ModuleBean. A module name is therefore read as getModule().getModule().getName(). The
     * wrapper is null until set.
     */
    public ModuleBeanX module;

    public int getStatus() {
        return status;
    }

    public ModuleBeanX getModule() {
        return module;
    }

    public static class ModuleBeanX {
        public SubjectBean subject;
        public ModuleBean module;

        public SubjectBean getSubject() {
            return subject;
        }

        public ModuleBean getModule() {
            return module;
        }

        public static class SubjectBean {
            public String id;
            public String name;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }
        }

        public static class ModuleBean {
            public String id;
            public String name;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }
        }
    }
}
