/*
 * Holds the list of subjects, each with an id, a name and its own list of modules, and each module
 * has an id and a name.
 */
package com.valrira.psmt.bean;

import java.util.List;

public class SubjectAndModuleBean {
    public List<SubjectsBean> subjects;

    public List<SubjectsBean> getSubjects() {
        return subjects;
    }

    public static class SubjectsBean {
        public String id;
        public String name;
        /**
         * Null until set, not empty, so a loop over getModules needs a null check.
         */
        public List<ModulesBean> modules;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public List<ModulesBean> getModules() {
            return modules;
        }

        public static class ModulesBean {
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
