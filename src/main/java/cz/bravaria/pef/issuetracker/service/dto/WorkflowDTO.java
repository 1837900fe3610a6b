/*
 * Carries a workflow's id, name and the ids of its start and end states. Lombok generates the
 * accessors and a builder, and Jackson uses that builder to deserialize JSON.
 */
package cz.bravaria.pef.issuetracker.service.dto;

import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonPOJOBuilder;

import lombok.Data;

@lombok.Builder(toBuilder = true, builderClassName = "Builder")
@JsonDeserialize(builder = WorkflowDTO.Builder.class)
@Data
public class WorkflowDTO {
    private Integer idWorkflow;
    private String name;
    /**
     * Holds a state id rather than a name, and IssueServiceImpl.create turns it into a name
     * through StateService.
     */
    private Integer startState;
    private Integer endState;

    /**
     * The empty prefix lets Jackson match JSON property names to Lombok's unprefixed builder
     * methods, such as name(...).
     */
    @JsonPOJOBuilder(withPrefix = "")
    public static class Builder {}
}
