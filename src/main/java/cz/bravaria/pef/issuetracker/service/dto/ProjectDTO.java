/*
 * Carries a project's id, name and description; the project's custom field types are not part of
 * it.
 */
package cz.bravaria.pef.issuetracker.service.dto;

import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonPOJOBuilder;

import lombok.Builder;
import lombok.Data;

@Builder(toBuilder = true, builderClassName = "Builder")
@Data
@JsonDeserialize(builder = ProjectDTO.Builder.class)
public class ProjectDTO {
    private Integer idProject;
    private String name;
    private String description;

    /**
     * With no prefix, Jackson maps each JSON key to the builder method of the same name.
     */
    @JsonPOJOBuilder(withPrefix = "")
    public static class Builder { }
}
