/*
 * Carries one custom field value as a string, tied to its field type and issue by Integer
 * references. It is built and deserialized through the Lombok builder.
 */
package cz.bravaria.pef.issuetracker.service.dto;

import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonPOJOBuilder;

import lombok.Builder;
import lombok.Data;

@Builder(toBuilder = true, builderClassName = "Builder")
@Data
@JsonDeserialize(builder = CustomFieldDTO.Builder.class)
public class CustomFieldDTO {
    private Integer idCustomField;
    /**
     * Holds a reference to the field type and the issue rather than nested objects.
     */
    private Integer customFieldType;
    private Integer issue;
    private String value;

    @JsonPOJOBuilder(withPrefix = "")
    public static class Builder { }

}
