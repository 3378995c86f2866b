/*
 * Describes one virus id, whose name is fixed when the object is made. Score, descriptions and
 * categories, each kept in Chinese and English, are filled in later through setters. Until then
 * they read as null, and the score reads as 0.
 */
package com.lorlebex.sdk.data;

/**
 * Description of one virus id from the service's desc document.
 */
public class VirusDesc {
    private final String name;
    /**
     * Stays 0 until setScore is called.
     */
    private int score;
    private String descZh;
    private String descEn;
    private String categoryZh;
    private String categoryEn;

    public VirusDesc(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public String getDescZh() {
        return descZh;
    }

    public void setDescZh(String descZh) {
        this.descZh = descZh;
    }

    public String getDescEn() {
        return descEn;
    }

    public void setDescEn(String descEn) {
        this.descEn = descEn;
    }

    public String getCategoryZh() {
        return categoryZh;
    }

    public void setCategoryZh(String categoryZh) {
        this.categoryZh = categoryZh;
    }

    public String getCategoryEn() {
        return categoryEn;
    }

    public void setCategoryEn(String categoryEn) {
        this.categoryEn = categoryEn;
    }
}
