/*
 * Maps one or more source attribute names onto a destination attribute name with an optional
 * format string, and is serialized by Jackson under snake_case keys. The three fields are plain
 * state behind getters and setters. equals, hashCode and toString all go over the same three
 * fields in the same order, so any field added later has to be added to all three.
 */
package io.zenvalia.spring.otds.core.api.models;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.util.ArrayList;
import java.util.List;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "source_attr",
        "dest_attr",
        "mapping_format"
})
public class OtdsAttributeMapping {

    // Initialized to an empty list, so with NON_NULL it is still written as "source_attr": []
    // unless it is set to null. The two String fields start null and are left out of the JSON
    // until they are set.
    @JsonProperty("source_attr")
    private List<String> sourceAttr = new ArrayList<String>();
    @JsonProperty("dest_attr")
    private String destAttr;
    @JsonProperty("mapping_format")
    private String mappingFormat;

    /**
     * @return The sourceAttr
     */
    @JsonProperty("source_attr")
    public List<String> getSourceAttr() {
        return sourceAttr;
    }

    /**
     * @param sourceAttr The source_attr
     */
    @JsonProperty("source_attr")
    public void setSourceAttr(List<String> sourceAttr) {
        this.sourceAttr = sourceAttr;
    }

    /**
     * @return The destAttr
     */
    @JsonProperty("dest_attr")
    public String getDestAttr() {
        return destAttr;
    }

    /**
     * @param destAttr The dest_attr
     */
    @JsonProperty("dest_attr")
    public void setDestAttr(String destAttr) {
        this.destAttr = destAttr;
    }

    /**
     * @return The mappingFormat
     */
    @JsonProperty("mapping_format")
    public String getMappingFormat() {
        return mappingFormat;
    }

    /**
     * @param mappingFormat The mapping_format
     */
    @JsonProperty("mapping_format")
    public void setMappingFormat(String mappingFormat) {
        this.mappingFormat = mappingFormat;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("OtdsAttributeMapping{");
        sb.append("sourceAttr=").append(sourceAttr);
        // The two String fields are quoted in the output, so a null shows as 'null' and an empty
        // string as ''.
        sb.append(", destAttr='").append(destAttr).append('\'');
        sb.append(", mappingFormat='").append(mappingFormat).append('\'');
        sb.append('}');
        return sb.toString();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof OtdsAttributeMapping)) return false;

        final OtdsAttributeMapping that = (OtdsAttributeMapping) o;

        // Each field check is null-safe: two nulls match, and a null never matches a non-null
        // value. The first field that differs ends the comparison with false.
        if (getSourceAttr() != null ? !getSourceAttr().equals(that.getSourceAttr()) : that.getSourceAttr() != null)
            return false;
        if (getDestAttr() != null ? !getDestAttr().equals(that.getDestAttr()) : that.getDestAttr() != null)
            return false;
        return getMappingFormat() != null ? getMappingFormat().equals(that.getMappingFormat()) : that.getMappingFormat() == null;

    }

    @Override
    public int hashCode() {
        // The hash is built with the usual 31-multiplier chain. Example: with an empty sourceAttr
        // (list hash 1) and both strings null, the result goes 1, then 31*1+0 = 31, then 31*31+0 =
        // 961.
        int result = getSourceAttr() != null ? getSourceAttr().hashCode() : 0;
        result = 31 * result + (getDestAttr() != null ? getDestAttr().hashCode() : 0);
        result = 31 * result + (getMappingFormat() != null ? getMappingFormat().hashCode() : 0);
        return result;
    }
}
