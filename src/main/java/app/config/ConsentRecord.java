/*
 * Holds one consent entry whose four fields are set only by the constructor and are compared field
 * by field in equals.
 */
package app.config;

import annotations.Alias;

/**
 * Consent status together with its source, message version and timestamp.
 */
public final class ConsentRecord {
    @Alias("status")
    private String status;
    @Alias("source")
    private String source;
    @Alias("message_version")
    private String messageVersion;
    @Alias("timestamp")
    private Long timestamp;

    public ConsentRecord(
        String status,
        String source,
        String messageVersion,
        Long timestamp) {
        this.status = status;
        this.source = source;
        this.messageVersion = messageVersion;
        this.timestamp = timestamp;
    }

    /**
     * Each field is compared by calling equals on this record's own value, so all four fields of
     * this object must be non-null. A null field on the other record just yields false.
     */
    @Override
    public final boolean equals(Object obj) {
      if (this == obj) {
        return true;
      }
      if (obj == null || getClass() != obj.getClass()) {
        return false;
      }
      ConsentRecord consentRecord = (ConsentRecord) obj;
      return status.equals(consentRecord.status)
          && source.equals(consentRecord.source)
          && messageVersion.equals(consentRecord.messageVersion)
          && timestamp.equals(consentRecord.timestamp);
    }
}
