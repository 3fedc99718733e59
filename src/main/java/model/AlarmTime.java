package model;

/**
 * The battery level an estimate was made from, and the estimate as hours and minutes. The hour is a
 * duration and can exceed 23.
 */
public final class AlarmTime {
    private final int level;
    private final int hour;
    private final int minute;

    public AlarmTime(int level, int hour, int minute) {
        this.level = level;
        this.hour = hour;
        this.minute = minute;
    }

    public final int getLevel() {
        return this.level;
    }
}
