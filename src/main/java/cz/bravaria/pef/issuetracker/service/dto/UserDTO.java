/*
 * Carries a user's id, username, active flag and roles; the roles are a list of role names, which
 * the tests send as a one-element array.
 */
package cz.bravaria.pef.issuetracker.service.dto;

import java.util.List;

import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonPOJOBuilder;

import lombok.Builder;
import lombok.Data;

/**
 * The password is not carried: a new user gets the default one and an update keeps the stored one.
 */
@Builder(toBuilder = true, builderClassName = "Builder")
@Data
@JsonDeserialize(builder = UserDTO.Builder.class)
public class UserDTO {
    private Integer idUser;
    private String username;
    private Boolean active;
    /**
     * Each name here must match a stored role when UserMapper turns the DTO back into an entity.
     */
    private List<String> roles;

    @JsonPOJOBuilder(withPrefix = "")
    public static class Builder { }
}
