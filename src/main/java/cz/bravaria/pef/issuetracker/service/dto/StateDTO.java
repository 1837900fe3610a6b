/*
 * Carries a state's id, name, basic flag and description across the API; a request without the
 * basic key leaves that Boolean null.
 */
package cz.bravaria.pef.issuetracker.service.dto;

import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonPOJOBuilder;

import lombok.Builder;
import lombok.Data;

@Builder(toBuilder = true, builderClassName = "Builder")
@Data
@JsonDeserialize(builder = StateDTO.Builder.class)
public class StateDTO {
    private Integer idState;
    private String name;
    private Boolean basic;
    private String description;

    @JsonPOJOBuilder(withPrefix = "")
    public static class Builder { }
}
