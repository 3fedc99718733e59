// Stand-in for the unidentified type q3.c_2 whose nested b_2 is transport/Scheduler's schedule reason (not served by any registry); no constant is named by the code.
package q3;

public final class c_2 {
    public enum b_2 {
    }
}
