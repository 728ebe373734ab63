/*
 * Holds the home page answer as three lists: banner entries, free courses and modules. Each
 * element is a nested static class of public fields with getters. A ModuleEntity owns its own list
 * of ChaptersEntity rows, so the data forms a two-level tree of modules over chapters. No method
 * here sorts, filters or checks anything; each getter returns what was stored, including null for
 * a list that was never set.
 */
package com.valrira.psmt.bean;

import java.util.List;

/**
 * The home page: banner ads, free courses and the course modules with their chapters.
 */
public class HomeDataBean {
    /**
     * Each list is null until assigned, not empty, so loops over getAds, getFrees or getModule
     * need a null check first.
     */
    public List<AdsEntity> ads;
    public List<FreesEntity> frees;
    public List<ModuleEntity> module;

    public List<AdsEntity> getAds() {
        return ads;
    }

    public List<FreesEntity> getFrees() {
        return frees;
    }

    public List<ModuleEntity> getModule() {
        return module;
    }

    /**
     * One banner entry; type is a String, so any choice made on it compares text.
     */
    public static class AdsEntity {
        public String id;
        public String type;
        public String title;
        public String img;
        public String linkurl;

        public String getId() {
            return id;
        }

        public String getType() {
            return type;
        }

        public String getTitle() {
            return title;
        }

        public String getImg() {
            return img;
        }

        public String getLinkurl() {
            return linkurl;
        }
    }

    /**
     * One free course, which points at its content by both id and pl_id.
     */
    public static class FreesEntity {
        public String id;
        public String pl_id;
        public String title;
        public String img;
        /**
         * islearning is a String rather than a boolean, so a test of it compares text.
         */
        public String islearning;

        public String getId() {
            return id;
        }

        public String getPl_id() {
            return pl_id;
        }

        public String getTitle() {
            return title;
        }

        public String getImg() {
            return img;
        }

        public String getIslearning() {
            return islearning;
        }
    }

    public static class ModuleEntity {
        public String id;
        public String name;
        public List<ChaptersEntity> chapters;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public List<ChaptersEntity> getChapters() {
            return chapters;
        }

        public static class ChaptersEntity {
            public String id;
            /**
             * buyers is the only int in this class and reads 0 when unset, while every String
             * field reads null.
             */
            public int buyers;
            public String cid;
            public String desc;
            public String have_buy;
            public String img2;
            public String in_cart;
            public String mid;
            public String pic_url;
            public String posts;
            /**
             * price and yprice are text, so compare them only after parsing.
             */
            public String price;
            /**
             * Counts such as q_num, posts, videos and total_videos are Strings here, so summing
             * them needs parsing: "12" becomes 12, while a blank or null value makes
             * Integer.parseInt throw.
             */
            public String q_num;
            public String sid;
            public String title;
            public String total_videos;
            public String version;
            public String videos;
            public String yprice;

            public String getId() {
                return id;
            }

            public int getBuyers() {
                return buyers;
            }

            public String getCid() {
                return cid;
            }

            public String getDesc() {
                return desc;
            }

            public String getHave_buy() {
                return have_buy;
            }

            public String getImg2() {
                return img2;
            }

            public String getIn_cart() {
                return in_cart;
            }

            public String getMid() {
                return mid;
            }

            public String getPic_url() {
                return pic_url;
            }

            public String getPosts() {
                return posts;
            }

            public String getPrice() {
                return price;
            }

            public String getQ_num() {
                return q_num;
            }

            public String getSid() {
                return sid;
            }

            public String getTitle() {
                return title;
            }

            public String getTotal_videos() {
                return total_videos;
            }

            public String getVersion() {
                return version;
            }

            public String getVideos() {
                return videos;
            }

            public String getYprice() {
                return yprice;
            }
        }
    }
}
