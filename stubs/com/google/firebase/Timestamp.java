// Stand-in for com.google.firebase.Timestamp (firebase-common is not served): seconds + nanoseconds, ordered,
// parcelled as (long seconds, int nanoseconds) like the real class.
package com.google.firebase;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.Date;

public final class Timestamp implements Comparable<Timestamp>, Parcelable {
  private final long seconds;
  private final int nanoseconds;

  /**
   * No range check is made here: nanoseconds outside 0 to 999,999,999, or seconds beyond the years
   * 1 to 9999, are kept, where the real class throws IllegalArgumentException.
   */
  public Timestamp(long seconds, int nanoseconds) {
    this.seconds = seconds;
    this.nanoseconds = nanoseconds;
  }

  public Timestamp(Date date) {
    this(Math.floorDiv(date.getTime(), 1000L), (int) Math.floorMod(date.getTime(), 1000L) * 1000000);
  }

  public static Timestamp now() {
    return new Timestamp(new Date());
  }

  public long getSeconds() {
    return seconds;
  }

  public int getNanoseconds() {
    return nanoseconds;
  }

  public Date toDate() {
    return new Date(seconds * 1000L + nanoseconds / 1000000);
  }

  @Override public int compareTo(Timestamp other) {
    return seconds != other.seconds ? Long.compare(seconds, other.seconds)
        : Integer.compare(nanoseconds, other.nanoseconds);
  }

  @Override public boolean equals(Object o) {
    return o instanceof Timestamp && compareTo((Timestamp) o) == 0;
  }

  @Override public int hashCode() {
    return (int) (seconds * 37 + nanoseconds);
  }

  @Override public String toString() {
    return "Timestamp(seconds=" + seconds + ", nanoseconds=" + nanoseconds + ")";
  }

  @Override public int describeContents() {
    return 0;
  }

  @Override public void writeToParcel(Parcel dest, int flags) {
    dest.writeLong(seconds);
    dest.writeInt(nanoseconds);
  }

  public static final Parcelable.Creator<Timestamp> CREATOR = new Parcelable.Creator<Timestamp>() {
    @Override public Timestamp createFromParcel(Parcel in) {
      return new Timestamp(in.readLong(), in.readInt());
    }

    @Override public Timestamp[] newArray(int size) {
      return new Timestamp[size];
    }
  };
}
