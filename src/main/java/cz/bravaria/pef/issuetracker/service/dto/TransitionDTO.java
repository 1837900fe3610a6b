/*
 * Describes a workflow transition from one state to another. It is built with Lombok and
 * deserialized by Jackson through the builder.
 */
package cz.bravaria.pef.issuetracker.service.dto;

import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonPOJOBuilder;

import lombok.Builder;
import lombok.Data;

@Builder(toBuilder = true, builderClassName = "Builder")
@Data
@JsonDeserialize(builder = TransitionDTO.Builder.class)
public class TransitionDTO {
    private Integer idTransition;
    /**
     * startState, endState and workflow are Integer references rather than nested objects, and a
     * transition leads from startState to endState.
     */
    private Integer startState;
    private Integer endState;
    private Integer workflow;

    @JsonPOJOBuilder(withPrefix = "")
    public static class Builder {    }
}
