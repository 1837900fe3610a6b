/*
 * Base class for the API tests. Each test gets a MockMvc built over the application context with
 * the security filters applied, and requests sign in as admin by default. JSON bodies are built
 * from flat key and value pairs. Helpers create projects, issues and users through the API and
 * read back the new ids; they also look up names and ids directly with JDBC.
 */
package cz.bravaria.pef.issuetracker.controller;

import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.springframework.security.test.web.servlet.request.SecurityMockMvcRequestPostProcessors.httpBasic;
import static org.springframework.security.test.web.servlet.setup.SecurityMockMvcConfigurers.springSecurity;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

import org.junit.jupiter.api.BeforeEach;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.http.MediaType;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.MvcResult;
import org.springframework.test.web.servlet.ResultActions;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;
import org.springframework.test.web.servlet.setup.MockMvcBuilders;
import org.springframework.web.context.WebApplicationContext;
import org.springframework.web.util.NestedServletException;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.jayway.jsonpath.JsonPath;

/**
 * The whole application on its seeded H2 database, called through MockMvc with HTTP Basic. Each
 * test makes its own rows under unique names, so the tests do not depend on their order.
 */
@SpringBootTest
abstract class ApiTest {

    @Autowired
    private WebApplicationContext context;
    @Autowired
    private ObjectMapper objectMapper;
    @Autowired
    protected JdbcTemplate jdbc;
    /**
     * The admin's password comes from the defaultPassword property, so the tests follow whatever
     * value the configuration sets.
     */
    @Value("${defaultPassword}")
    protected String defaultPassword;

    private MockMvc mvc;

    @BeforeEach
    void setUpMvc() {
        // Rebuilt before every test; springSecurity() puts the filter chain in front, so the Basic
        // header is checked and a wrong password gets a 401.
        mvc = MockMvcBuilders.webAppContextSetup(context).apply(springSecurity()).build();
    }

    /** Calls as the seeded admin. */
    protected ResultActions call(MockHttpServletRequestBuilder request) throws Exception {
        return as("admin", defaultPassword, request);
    }

    /**
     * Example: the pairs ("name", "x", "description", "y") become {"name":"x","description":"y"}.
     * A call with no extra arguments resolves to the one-argument overload and sends no body.
     */
    protected ResultActions call(MockHttpServletRequestBuilder request, Object... body) throws Exception {
        return call(request.contentType(MediaType.APPLICATION_JSON).content(json(body)));
    }

    protected ResultActions as(String username, String password, MockHttpServletRequestBuilder request) throws Exception {
        return mvc.perform(request.with(httpBasic(username, password)));
    }

    /** The request fails in the service, so the application answers it with an error. */
    protected void refused(MockHttpServletRequestBuilder request, Object... body) {
        // Passes only if the failure escapes MockMvc as a NestedServletException; a request
        // answered with an error status would make this assertion fail.
        assertThrows(NestedServletException.class, () -> call(request, body));
    }

    /** Posts the body as admin and returns the named id of what was created. */
    protected int create(String uri, String idName, Object... body) throws Exception {
        // Any status outside 2xx fails the test here, and the id is then read from the response
        // key given as idName, such as "idIssue".
        return id(call(post(uri), body).andExpect(status().is2xxSuccessful()).andReturn(), idName);
    }

    protected static int id(MvcResult result, String idName) throws Exception {
        // Reads a top-level key as an int; a response without that key makes JsonPath throw.
        return JsonPath.read(result.getResponse().getContentAsString(), "$." + idName);
    }

    protected int count(String uri) throws Exception {
        // The length of the JSON array from a GET as admin, which the tests compare with search
        // and filter results.
        return JsonPath.read(call(get(uri)).andReturn().getResponse().getContentAsString(), "$.length()");
    }

    protected static String unique(String prefix) {
        // Appends the first 8 characters of a random UUID, so repeated runs on the same database
        // do not collide on names.
        return prefix + "-" + UUID.randomUUID().toString().substring(0, 8);
    }

    /** A new project, by name. */
    protected String project() throws Exception {
        String name = unique("project");
        create("/api/projects", "idProject", "name", name, "description", "for a test");
        return name;
    }

    /** An issue's fields, with more pairs of name and value after them. */
    protected Object[] issue(String summary, String project, String type, Object... more) {
        // Seven fixed pairs, 14 entries; the priority High and the user admin must already exist
        // in the data.
        Object[] fields = {"summary", summary, "description", "text", "createdBy", "admin", "assignedTo", "admin",
                "priority", "High", "project", project, "type", type};
        // copyOf pads with nulls up to 14 + more.length, and arraycopy then fills that tail. With
        // more = {"state", "Done"} the result has 16 entries. A repeated key such as "type" would
        // replace the earlier value in json(), since a LinkedHashMap keeps the first position and
        // the last value.
        Object[] all = Arrays.copyOf(fields, fields.length + more.length);
        System.arraycopy(more, 0, all, fields.length, more.length);
        return all;
    }

    protected int createIssue(String summary, String project, String type) throws Exception {
        return create("/api/issues", "idIssue", issue(summary, project, type));
    }

    protected int createUser(String role, boolean active) throws Exception {
        // The username is unique on every call, and the single role is sent as a JSON array of
        // names.
        return create("/api/users", "idUser", "username", unique("user"), "active", active, "roles", new String[] {role});
    }

    protected String username(int idUser) {
        // Read from the database because create() returns only the id.
        return jdbc.queryForObject("SELECT user_name FROM user WHERE id_user = ?", String.class, idUser);
    }

    protected int idByName(String table, String name) {
        // The table name fills both the column and the table, so "type" reads id_type from type.
        // queryForObject throws if no row or more than one row has that name.
        return jdbc.queryForObject("SELECT id_" + table + " FROM " + table + " WHERE name = ?", Integer.class, name);
    }

    private String json(Object... pairs) throws Exception {
        Map<Object, Object> map = new LinkedHashMap<>();
        // Reads pairs by index, so an odd number of arguments throws
        // ArrayIndexOutOfBoundsException on the last key.
        for (int i = 0; i < pairs.length; i += 2) {
            map.put(pairs[i], pairs[i + 1]);
        }
        return objectMapper.writeValueAsString(map);
    }
}
