/*
 * A time slot tied to an owner, carrying a counter that starts at 0 and is raised by one on each
 * increment call, with no synchronization.
 */
package unnamed;

public final class CountedSlot extends TimeSlot {
  public final SlotOwner owner;
  public int count;

  public CountedSlot(int startTimeInclusiveMs, int endTimeExclusiveMs, SlotOwner owner) {
    super(startTimeInclusiveMs, endTimeExclusiveMs);
    this.owner = owner;
  }

  public int getCount() {
    return count;
  }

  public SlotOwner getOwner() {
    return owner;
  }

  public void increment() {
    count++;
  }
}
