package com.lorlebex.sdk.data;

/**
 * One extra statistic (field name and value) that the service asks for in its "stat" list.
 */
public class StatInfo {
    private final String statField;
    private String statValue;

    /**
     * The value stays null until setStatValue fills it in.
     */
    public StatInfo(String statField) {
        this.statField = statField;
    }

    public String getStatValue() {
        return statValue;
    }

    public void setStatValue(String statValue) {
        this.statValue = statValue;
    }
}
