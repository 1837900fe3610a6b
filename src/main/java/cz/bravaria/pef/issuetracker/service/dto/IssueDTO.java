/*
 * Carries an issue across the API with its linked records given as names, not ids; the tests send
 * createdBy "admin", priority "High", a project name and type "Bug".
 */
package cz.bravaria.pef.issuetracker.service.dto;

import java.time.LocalDateTime;

import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonPOJOBuilder;

import lombok.Builder;
import lombok.Data;

@Builder(toBuilder = true, builderClassName = "Builder")
@Data
@JsonDeserialize(builder = IssueDTO.Builder.class)
public class IssueDTO {
    private Integer idIssue;
    private String summary;
    private String description;
    private String createdBy;
    private String assignedTo;
    private String state;
    private String priority;
    private LocalDateTime created;
    private LocalDateTime lastUpdated;
    private String project;
    private String type;

    /**
     * Jackson fills the DTO through this builder, with each JSON key mapped to the method of the
     * same name.
     */
    @JsonPOJOBuilder(withPrefix = "")
    public static class Builder { }
}
