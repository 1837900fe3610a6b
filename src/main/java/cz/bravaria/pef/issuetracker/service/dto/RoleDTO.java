/*
 * Carries a role as id and name only. Jackson creates it through the builder below instead of a
 * no-argument constructor.
 */
package cz.bravaria.pef.issuetracker.service.dto;

import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonPOJOBuilder;

import lombok.Builder;
import lombok.Data;

@Builder(toBuilder = true, builderClassName = "Builder")
@Data
@JsonDeserialize(builder = RoleDTO.Builder.class)
public class RoleDTO {
    private Integer idRole;
    private String name;

    @JsonPOJOBuilder(withPrefix = "")
    public static class Builder { }
}
