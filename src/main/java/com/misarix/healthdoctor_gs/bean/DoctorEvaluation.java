package com.misarix.healthdoctor_gs.bean;

/**
 * Has no members of its own; it only nests the Tag type.
 */
public class DoctorEvaluation {

    /**
     * A tag is an id and a name, with the count of times it was given.
     */
    public static class Tag {
        private long id;
        private String name;
        private int count;

        public long getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public int getCount() {
            return count;
        }
    }
}
