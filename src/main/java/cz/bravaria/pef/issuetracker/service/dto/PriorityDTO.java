/*
 * Carries a priority's id and name. Lombok generates accessors and a builder, and Jackson
 * deserializes through that builder.
 */
package cz.bravaria.pef.issuetracker.service.dto;

import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonPOJOBuilder;

import lombok.Builder;
import lombok.Data;

@Builder(toBuilder = true, builderClassName = "Builder")
@Data
@JsonDeserialize(builder = PriorityDTO.Builder.class)
public class PriorityDTO {
    private Integer idPriority;
    private String name;

    @JsonPOJOBuilder(withPrefix = "")
    public static class Builder { }

}
