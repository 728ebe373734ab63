/*
 * Holds one course module in the nested ModulesBean: an int id, a name and a list of ChaptersBean,
 * each chapter made of twenty-two String fields with getters and setters. The outer SubjectData
 * class has no members and only names the nesting. CourseListItemFragment takes a ModulesBean
 * through setModule and turns each chapter's title and videos into a list row. On a tap it sends
 * that chapter's cid to VideoDetailActivity.
 */
package com.valrira.psmt.bean;

import java.util.List;

/**
 * A subject's module with its chapters, as the course list shows them.
 */
public class SubjectData {

    /**
     * A module: unlike the chapter ids, its id is an int and reads 0 when unset. Every field can
     * be replaced through its setter.
     */
    public static class ModulesBean {
        public int id;
        public String name;
        /**
         * Null until set. CourseListItemFragment loops over this list as soon as its module is
         * non-null and indexes it by row position on a tap, so a module handed there needs this
         * list set.
         */
        public List<ChaptersBean> chapters;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public List<ChaptersBean> getChapters() {
            return chapters;
        }

        public void setChapters(List<ChaptersBean> chapters) {
            this.chapters = chapters;
        }

        /**
         * One chapter. Every field is a String, counts and prices included, so nothing here can be
         * summed or compared as a number without parsing first; unset fields read null.
         */
        public static class ChaptersBean {
            public String id;
            public String author;
            /**
             * buyers is a String here but an int in HomeDataBean's ChaptersEntity, so copying
             * between the two chapter classes needs Integer.parseInt, which throws on null or
             * blank text.
             */
            public String buyers;
            /**
             * The course list sends this value, not id, as the "cid" extra that opens the chapter
             * detail.
             */
            public String cid;
            public String desc;
            public String have_buy;
            public String img;
            public String img2;
            public String in_cart;
            public String like;
            public String mid;
            public String pic_url;
            public String posts;
            /**
             * price and yprice are text; compare them only after parsing.
             */
            public String price;
            public String q_num;
            public String sid;
            /**
             * The course list row is the title, two spaces, the videos value and a label: title
             * "Sets" with videos "12" shows as "Sets  12个视频". A null in either field prints as
             * "null".
             */
            public String title;
            public String total_videos;
            public String version;
            public String videos;
            public String visit;
            public String yprice;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getAuthor() {
                return author;
            }

            public void setAuthor(String author) {
                this.author = author;
            }

            public String getBuyers() {
                return buyers;
            }

            public void setBuyers(String buyers) {
                this.buyers = buyers;
            }

            public String getCid() {
                return cid;
            }

            public void setCid(String cid) {
                this.cid = cid;
            }

            public String getDesc() {
                return desc;
            }

            public void setDesc(String desc) {
                this.desc = desc;
            }

            public String getHave_buy() {
                return have_buy;
            }

            public void setHave_buy(String have_buy) {
                this.have_buy = have_buy;
            }

            public String getImg() {
                return img;
            }

            public void setImg(String img) {
                this.img = img;
            }

            public String getImg2() {
                return img2;
            }

            public void setImg2(String img2) {
                this.img2 = img2;
            }

            public String getIn_cart() {
                return in_cart;
            }

            public void setIn_cart(String in_cart) {
                this.in_cart = in_cart;
            }

            public String getLike() {
                return like;
            }

            public void setLike(String like) {
                this.like = like;
            }

            public String getMid() {
                return mid;
            }

            public void setMid(String mid) {
                this.mid = mid;
            }

            public String getPic_url() {
                return pic_url;
            }

            public void setPic_url(String pic_url) {
                this.pic_url = pic_url;
            }

            public String getPosts() {
                return posts;
            }

            public void setPosts(String posts) {
                this.posts = posts;
            }

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public String getQ_num() {
                return q_num;
            }

            public void setQ_num(String q_num) {
                this.q_num = q_num;
            }

            public String getSid() {
                return sid;
            }

            public void setSid(String sid) {
                this.sid = sid;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getTotal_videos() {
                return total_videos;
            }

            public void setTotal_videos(String total_videos) {
                this.total_videos = total_videos;
            }

            public String getVersion() {
                return version;
            }

            public void setVersion(String version) {
                this.version = version;
            }

            public String getVideos() {
                return videos;
            }

            public void setVideos(String videos) {
                this.videos = videos;
            }

            public String getVisit() {
                return visit;
            }

            public void setVisit(String visit) {
                this.visit = visit;
            }

            public String getYprice() {
                return yprice;
            }

            public void setYprice(String yprice) {
                this.yprice = yprice;
            }
        }
    }
}
