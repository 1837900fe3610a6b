/*
 * Drives the setup REST endpoints through the ApiTest helpers, with each test creating its own
 * rows under names passed through unique so they don't collide with seeded data or with other
 * tests. Most tests follow the same path: create, update, read one, list all, delete, then expect
 * 404. Where the API response doesn't show a side effect, such as a join-table link or cascaded
 * transitions, the test counts rows directly through jdbc. Seeded rows such as New, Done, Bug and
 * Default are looked up by name with idByName.
 */
package cz.bravaria.pef.issuetracker.controller;

import static org.hamcrest.Matchers.contains;
import static org.hamcrest.Matchers.containsInAnyOrder;
import static org.hamcrest.Matchers.hasItems;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.delete;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.put;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.header;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import org.junit.jupiter.api.Test;

/**
 * Projects, custom field types, priorities, roles, states, types, workflows and transitions.
 */
class SetupApiTest extends ApiTest {

    @Test
    void projectCrud() throws Exception {
        // idByName resolves the project named by project() to its numeric id, so no project is
        // created here.
        int id = idByName("project", project());
        call(get("/api/projects/" + id)).andExpect(jsonPath("$.description").value("for a test"));
        // The update carries the id in the body, not the path, and the Location header must point
        // back at the same id, so a PUT that inserted a fresh row would fail here.
        call(put("/api/projects"), "idProject", id, "name", unique("renamed"), "description", "changed")
                .andExpect(header().string("Location", "/api/projects/" + id));
        // The JSONPath filter always yields a list, even for one match, which is why contains is
        // used; it also fails if two entries shared the id.
        call(get("/api/projects")).andExpect(jsonPath("$[?(@.idProject == " + id + ")].description", contains("changed")));
        call(delete("/api/projects/" + id)).andExpect(status().isOk());
        call(get("/api/projects/" + id)).andExpect(status().isNotFound());
    }

    @Test
    void customFieldTypeCrudAndDeletingItDeletesItsValues() throws Exception {
        int id = create("/api/custom-field-types", "idCustomFieldType", "name", unique("due"), "type", "date");
        // Updating an existing type is expected to answer 201 Created rather than 200. appName is
        // set only in this update, so the GET that follows proves the change was stored.
        call(put("/api/custom-field-types"), "idCustomFieldType", id, "name", "due", "type", "date", "appName", "dueDate")
                .andExpect(status().isCreated());
        call(get("/api/custom-field-types/" + id)).andExpect(jsonPath("$.appName").value("dueDate"));
        call(get("/api/custom-field-types")).andExpect(jsonPath("$[*].idCustomFieldType", hasItems(id)));
        int issue = createIssue("dated", project(), "Task");
        // One value of this type is attached to a fresh issue, so the delete below has something
        // to cascade to.
        create("/api/custom-fields", "idCustomField", "customFieldType", id, "issue", issue, "value", "2027-01-01");

        call(delete("/api/custom-field-types/" + id)).andExpect(status().isOk());
        call(get("/api/custom-field-types/" + id)).andExpect(status().isNotFound());
        // The issue's custom field list is empty afterwards: deleting a type removes its values
        // instead of being refused or leaving them behind.
        call(get("/api/issues/" + issue + "/custom-fields")).andExpect(jsonPath("$.length()").value(0));
    }

    @Test
    void projectFieldTypeLinkIsAddedAndRemoved() throws Exception {
        int project = idByName("project", project());
        int type = create("/api/custom-field-types", "idCustomFieldType", "name", unique("link"), "type", "text");
        // The link is checked in the join table itself. A count of 1 after the POST also rules out
        // a duplicate row, and 0 after the DELETE shows the row is gone.
        String links = "SELECT COUNT(*) FROM project_custom_field_type WHERE project_id = ? AND custom_field_type_id = ?";
        call(post("/api/projects/" + project + "/fieldtypes/" + type)).andExpect(status().isOk());
        assertEquals(1, jdbc.queryForObject(links, Integer.class, project, type));
        call(delete("/api/projects/" + project + "/fieldtypes/" + type)).andExpect(status().isOk());
        assertEquals(0, jdbc.queryForObject(links, Integer.class, project, type));
    }

    @Test
    void prioritiesAndRolesAreTheSeededOnes() throws Exception {
        // hasItems lets other priorities exist besides these three, while containsInAnyOrder
        // requires the roles to be exactly ADMIN and USER.
        call(get("/api/priorities")).andExpect(jsonPath("$[*].name", hasItems("Low", "Medium", "High")));
        call(get("/api/roles")).andExpect(jsonPath("$[*].name", containsInAnyOrder("ADMIN", "USER")));
    }

    @Test
    void stateCrudAndABasicStateIsKept() throws Exception {
        int id = create("/api/states", "idState", "name", unique("blocked"), "basic", false);
        call(put("/api/states"), "idState", id, "name", unique("waiting"), "basic", false, "description", "on others")
                .andExpect(status().isCreated());
        call(get("/api/states/" + id)).andExpect(jsonPath("$.description").value("on others"));
        call(get("/api/states")).andExpect(jsonPath("$[*].idState", hasItems(id)));
        call(delete("/api/states/" + id)).andExpect(status().isOk());
        call(get("/api/states/" + id)).andExpect(status().isNotFound());

        // New is a seeded basic state. Deleting it must be refused, and a later GET must still
        // find it.
        int basic = idByName("state", "New");
        refused(delete("/api/states/" + basic));
        call(get("/api/states/" + basic)).andExpect(status().isOk());
    }

    @Test
    void typeCrudAndABasicTypeIsKept() throws Exception {
        int id = create("/api/types", "idType", "name", unique("epic"), "basic", false);
        call(put("/api/types"), "idType", id, "name", unique("story"), "basic", false, "description", "large")
                .andExpect(status().isCreated());
        call(get("/api/types/" + id)).andExpect(jsonPath("$.description").value("large"));
        call(get("/api/types")).andExpect(jsonPath("$[*].idType", hasItems(id)));
        call(delete("/api/types/" + id)).andExpect(status().isOk());
        call(get("/api/types/" + id)).andExpect(status().isNotFound());

        // Bug is a seeded basic type. As with states, its delete is refused and the type survives.
        int basic = idByName("type", "Bug");
        refused(delete("/api/types/" + basic));
        call(get("/api/types/" + basic)).andExpect(status().isOk());
    }

    @Test
    void nextStatesAreTheTransitionEndsThenTheStateItself() throws Exception {
        // The next-states lookup is keyed by the state's name, not its id, so the name is kept in
        // a variable.
        String open = unique("open");
        int from = create("/api/states", "idState", "name", open, "basic", false);
        int review = create("/api/states", "idState", "name", unique("review"), "basic", false);
        int closed = create("/api/states", "idState", "name", unique("closed"), "basic", false);
        int workflow = create("/api/workflow", "idWorkflow", "name", unique("flow"), "startState", from, "endState", closed);
        create("/api/transitions", "idTransition", "startState", from, "endState", review, "workflow", workflow);
        create("/api/transitions", "idTransition", "startState", from, "endState", closed, "workflow", workflow);
        // Both transitions start at the open state and end at review and closed. The result must
        // be those two ends in any order, followed by the open state itself, which is pinned at
        // index 2.
        call(get("/api/issues/states/" + open))
                .andExpect(jsonPath("$[*].idState", containsInAnyOrder(review, closed, from)))
                .andExpect(jsonPath("$[2].idState").value(from));
    }

    @Test
    void transitionsAreListedByStartStateAndDeletedAll() throws Exception {
        int first = create("/api/states", "idState", "name", unique("first"), "basic", false);
        int second = create("/api/states", "idState", "name", unique("second"), "basic", false);
        int workflow = create("/api/workflow", "idWorkflow", "name", unique("flow"), "startState", first, "endState", second);
        int late = create("/api/transitions", "idTransition", "startState", second, "endState", first, "workflow", workflow);
        // late was created first but starts at second, while early starts at first. The listing
        // below must therefore put early before late, showing it is ordered by start state, not by
        // id.
        int early = create("/api/transitions", "idTransition", "startState", first, "endState", first, "workflow", workflow);
        // The PUT moves early's end state from first to second. Unlike the project update, the
        // expected Location here has no /api prefix.
        call(put("/api/transitions"), "idTransition", early, "startState", first, "endState", second, "workflow", workflow)
                .andExpect(header().string("Location", "/transitions/" + early));
        call(get("/api/workflow/" + workflow + "/transitions"))
                .andExpect(jsonPath("$[*].idTransition", contains(early, late)))
                .andExpect(jsonPath("$[0].endState").value(second));

        // DELETE on the collection path removes every transition, not only this workflow's, so the
        // seeded Default workflow also ends up with none.
        call(delete("/api/transitions")).andExpect(status().isOk());
        call(get("/api/workflow/" + workflow + "/transitions")).andExpect(jsonPath("$.length()").value(0));
        call(get("/api/workflow/" + idByName("workflow", "Default") + "/transitions")).andExpect(jsonPath("$.length()").value(0));
    }

    @Test
    void workflowCrudAndDeletingItDeletesItsTransitions() throws Exception {
        int start = idByName("state", "New");
        int end = idByName("state", "Done");
        int id = create("/api/workflow", "idWorkflow", "name", unique("flow"), "startState", start, "endState", end);
        // The update answers 201 Created. It moves the start state to Done, so the GET below can
        // see the stored change.
        call(put("/api/workflow"), "idWorkflow", id, "name", "renamed", "startState", end, "endState", end)
                .andExpect(status().isCreated());
        call(get("/api/workflow/" + id)).andExpect(jsonPath("$.startState").value(end));
        call(get("/api/workflow")).andExpect(jsonPath("$[*].idWorkflow", hasItems(id)));
        create("/api/transitions", "idTransition", "startState", start, "endState", end, "workflow", id);

        call(delete("/api/workflow/" + id)).andExpect(status().isOk());
        call(get("/api/workflow/" + id)).andExpect(status().isNotFound());
        // The deleted workflow's transitions are counted in the table directly rather than through
        // the API; none may remain.
        assertEquals(0, jdbc.queryForObject("SELECT COUNT(*) FROM transition WHERE workflow_id = ?", Integer.class, id));
    }
}
