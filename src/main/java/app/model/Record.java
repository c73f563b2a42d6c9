package app.model;

import app.util.AdSdkHelper;

public class Record implements Comparable<Object> {
    public String recordId;
    public String recordValue;
    public long timeStamp;

    @Override
    public int compareTo(Object o) {
        // Ascending by timeStamp.
        return Long.compare(timeStamp, ((Record) o).timeStamp);
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof Record) {
            if (this == o) {
                return true;
            }
            // Records with the same recordId are equal regardless of value or time.
            if (recordId.equals(((Record) o).recordId)) {
                return true;
            }
        }
        return super.equals(o);
    }

    @Override
    public int hashCode() {
        // A numeric id hashes to its parsed value, e.g. "42" gives 42. Otherwise the stack trace
        // is printed and the id's string hash is used, so equal ids hash alike.
        try {
            return Integer.parseInt(recordId);
        } catch (Throwable th) {
            th.printStackTrace();
            return recordId.hashCode();
        }
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append(Record.class.getSimpleName());
        builder.append(" [ id: ");
        builder.append(this.recordId);
        builder.append(", value: ");
        builder.append(this.recordValue);
        builder.append(", timeStamp: ");
        return AdSdkHelper.appendLong(builder, this.timeStamp, " ]");
    }
}
