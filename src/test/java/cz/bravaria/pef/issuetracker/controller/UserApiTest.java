/*
 * Exercises application start-up, HTTP sign-in and role checks through the user endpoints.
 * Requests sent with call have admin rights, as the admin-only GET in the role test shows. as
 * signs in with the given username and password. createUser makes an account from a role name and
 * an active flag, and that account uses defaultPassword until it is changed.
 */
package cz.bravaria.pef.issuetracker.controller;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.delete;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.put;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import cz.bravaria.pef.issuetracker.IssueTrackerApplication;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;

import org.junit.jupiter.api.Test;

/**
 * Start, sign-in, roles and the user endpoints.
 */
class UserApiTest extends ApiTest {

    @Test
    void mainHandsItsArgumentsToSpring() throws Exception {
        // main starts a separate context on a random port with its own in-memory H2 database.
        // NON_KEYWORDS=USER,VALUE lets those words serve as plain identifiers, and
        // DB_CLOSE_ON_EXIT=FALSE stops H2 from closing the database in its own shutdown hook.
        IssueTrackerApplication.main(new String[] {"--server.port=0",
                "--spring.datasource.url=jdbc:h2:mem:started-by-main;NON_KEYWORDS=USER,VALUE;DB_CLOSE_ON_EXIT=FALSE"});
        // IFEXISTS=TRUE makes the connection fail if main never created the database, instead of
        // H2 opening a new empty one. A count of two roles then shows the seed data was loaded.
        try (Connection connection = DriverManager.getConnection("jdbc:h2:mem:started-by-main;IFEXISTS=TRUE", "sa", "");
                ResultSet roles = connection.createStatement().executeQuery("SELECT COUNT(*) FROM role")) {
            roles.next();
            assertEquals(2, roles.getInt(1));
        }
    }

    @Test
    void onlyAnActiveUserWithTheRightPasswordSignsIn() throws Exception {
        call(get("/api/priorities")).andExpect(status().isOk());
        // The admin account with a wrong password gets 401, although the same request succeeds
        // through call.
        as("admin", "wrong", get("/api/priorities")).andExpect(status().isUnauthorized());
        String inactive = username(createUser("USER", false));
        // An inactive account is refused with 401 even with the correct password.
        as(inactive, defaultPassword, get("/api/priorities")).andExpect(status().isUnauthorized());
    }

    @Test
    void adminEndpointsRefuseAUserWithoutRoleAdmin() throws Exception {
        String user = username(createUser("USER", true));
        int bug = idByName("type", "Bug");
        // A USER may list types but not read one by id, which needs ADMIN; the admin call shows
        // the same request succeeds.
        as(user, defaultPassword, get("/api/types/" + bug)).andExpect(status().isForbidden());
        as(user, defaultPassword, get("/api/types")).andExpect(status().isOk());
        call(get("/api/types/" + bug)).andExpect(jsonPath("$.name").value("Bug"));
    }

    @Test
    void newUserSignsInWithDefaultPasswordRenamingUpdateKeepsItAndDeleteRemovesRoleLinks() throws Exception {
        int id = createUser("USER", true);
        String username = username(id);
        int bug = idByName("type", "Bug");
        call(get("/api/users/" + id)).andExpect(jsonPath("$.roles[0]").value("USER"));
        as(username, defaultPassword, get("/api/types/" + bug)).andExpect(status().isForbidden());

        String renamed = unique("renamed");
        // The update carries no password. Afterwards, the renamed account still signs in with
        // defaultPassword, and its change from USER to ADMIN takes effect at once.
        call(put("/api/users"), "idUser", id, "username", renamed, "active", true, "roles", new String[] {"ADMIN"})
                .andExpect(jsonPath("$.idUser").value(id));
        as(renamed, defaultPassword, get("/api/types/" + bug)).andExpect(status().isOk());

        call(delete("/api/users/" + id)).andExpect(status().isOk());
        call(get("/api/users/" + id)).andExpect(status().isNotFound());
        // Deleting the user must also remove its user_role links, which are counted in the table.
        assertEquals(0, jdbc.queryForObject("SELECT COUNT(*) FROM user_role WHERE user_id = ?", Integer.class, id));
    }

    @Test
    void changedPasswordReplacesTheOldOne() throws Exception {
        String username = username(createUser("USER", true));
        // The password change is a POST keyed by username, and afterwards only the new password
        // signs in.
        call(post("/api/users/change-password"), "username", username, "password", "new-secret")
                .andExpect(status().isOk());
        as(username, "new-secret", get("/api/priorities")).andExpect(status().isOk());
        as(username, defaultPassword, get("/api/priorities")).andExpect(status().isUnauthorized());
    }
}
