/*
 * Holds the username and password sent in a login request body.
 */
package cz.bravaria.pef.issuetracker.controller.vm;

import lombok.Data;

/**
 * Tělo požadavku se jménem a heslem uživatele.
 */
@Data
public class JwtRequest {
    private String username;
    private String password;
}
