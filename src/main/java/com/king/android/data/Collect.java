/*
 * Plain data holder for one collected case: author name and avatar, comment, like and collect
 * counts, an image path and a web URL, set and read through accessors. Only getPath changes its
 * value; every other accessor stores or returns the field as is.
 */
package com.king.android.data;

public class Collect {
    private String id;
    private String authorAvatar;
    private String authorName;
    private int commentNums;
    private int likeNums;
    private int collectNums;
    private String path;
    private String webUrl;

    public String getAuthorAvatar() {
        return authorAvatar;
    }

    public void setAuthorAvatar(String authorAvatar) {
        this.authorAvatar = authorAvatar;
    }

    public String getAuthorName() {
        return authorName;
    }

    public void setAuthorName(String authorName) {
        this.authorName = authorName;
    }

    public int getCollectNums() {
        return collectNums;
    }

    public void setCollectNums(int collectNums) {
        this.collectNums = collectNums;
    }

    /**
     * Builds the full image address on every read by putting a fixed host prefix before the stored
     * path, so setPath takes only the relative part; an unset path yields the prefix followed by
     * "null".
     */
    public String getPath() {
        return "https://pic2.t8tcdn.com/case/"+path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public int getLikeNums() {
        return likeNums;
    }

    public void setLikeNums(int likeNums) {
        this.likeNums = likeNums;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getCommentNums() {
        return commentNums;
    }

    public void setCommentNums(int commentNums) {
        this.commentNums = commentNums;
    }

    public String getWebUrl() {
        return webUrl;
    }

    public void setWebUrl(String webUrl) {
        this.webUrl = webUrl;
    }
}
