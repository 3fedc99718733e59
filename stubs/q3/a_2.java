// Stand-in for the unidentified priority type q3.a_2 returned by transport/Scheduler.getPriority (not served by any registry); no constant is named by the code.
package q3;

public enum a_2 {
}
