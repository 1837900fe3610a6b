/*
 * Carries a custom field type's id, name, description, value type and app name across the API.
 */
package cz.bravaria.pef.issuetracker.service.dto;

import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonPOJOBuilder;

import lombok.Builder;
import lombok.Data;

@Builder(toBuilder = true, builderClassName = "Builder")
@Data
@JsonDeserialize(builder = CustomFieldTypeDTO.Builder.class)
public class CustomFieldTypeDTO {
    private Integer idCustomFieldType;
    private String name;
    private String description;
    private String type;
    private String appName;

    /**
     * The empty prefix lets Jackson call builder methods named exactly like the JSON keys, such as
     * name(...).
     */
    @JsonPOJOBuilder(withPrefix = "")
    public static class Builder { }
}
