/*
 * Exercises the issue endpoints end to end as admin: create, list, update and delete, summary
 * search, id filters, comments, and custom field values. Each test makes its own project so its
 * issues can be picked out. Most checks compare exact orders of ids and rely on lists being
 * returned newest first.
 */
package cz.bravaria.pef.issuetracker.controller;

import static org.hamcrest.Matchers.contains;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.delete;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.put;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import org.junit.jupiter.api.Test;
import org.springframework.test.web.servlet.MvcResult;

/**
 * Issues with their search, filter, comments and custom field values.
 */
class IssueApiTest extends ApiTest {

    @Test
    void issueStartsInWorkflowStartStateAndIsListedUpdatedAndDeleted() throws Exception {
        String project = project();
        // The request asks for state Done, yet the response shows New, so the state sent on
        // creation is not used.
        MvcResult created = call(post("/api/issues"), issue("first", project, "Bug", "state", "Done"))
                .andExpect(status().isCreated())
                .andExpect(jsonPath("$.state").value("New"))
                .andReturn();
        int id = id(created, "idIssue");
        // A created issue is answered with 201 and a Location header of /api/issues/ plus the new
        // id.
        assertEquals("/api/issues/" + id, created.getResponse().getHeader("Location"));
        int newer = createIssue("second", project, "Bug");
        // The issue made last heads the full list.
        call(get("/api/issues")).andExpect(jsonPath("$[0].idIssue").value(newer));

        // Unlike creation, an update takes the state it is sent, here In progress, along with the
        // new summary and type.
        call(put("/api/issues"), issue("renamed", project, "Task", "idIssue", id, "state", "In progress"))
                .andExpect(jsonPath("$.idIssue").value(id));
        call(get("/api/issues/" + id))
                .andExpect(jsonPath("$.summary").value("renamed"))
                .andExpect(jsonPath("$.state").value("In progress"));

        call(delete("/api/issues/" + id)).andExpect(status().isOk());
        // After the delete, the same id gives 404.
        call(get("/api/issues/" + id)).andExpect(status().isNotFound());
    }

    @Test
    void searchFindsSummaryTextNewestFirstAndNeedsTheParameter() throws Exception {
        String project = project();
        String text = unique("needle");
        int older = createIssue("before " + text, project, "Bug");
        int newer = createIssue(text + " after", project, "Bug");
        createIssue("unrelated", project, "Bug");
        // The needle sits at the end of one summary and at the start of the other, so the match is
        // by substring; the newer issue comes first and the unrelated one is left out.
        call(get("/api/issues/search").param("summary", text))
                .andExpect(jsonPath("$[*].idIssue", contains(newer, older)));
        // An empty summary matches every issue, so the count equals the full list's count.
        call(get("/api/issues/search").param("summary", ""))
                .andExpect(jsonPath("$.length()").value(count("/api/issues")));
        // Leaving out the summary parameter entirely gets a 400.
        call(get("/api/issues/search")).andExpect(status().isBadRequest());
    }

    @Test
    void filterMatchesEveryNonZeroIdAndZeroFiltersNothing() throws Exception {
        String project = project();
        // The filter takes ids, not names, so the project's id is looked up in its table.
        int projectId = idByName("project", project);
        int bug = createIssue("bug", project, "Bug");
        int task = createIssue("task", project, "Task");
        // Type 0 adds no type condition, so both issues come back, with task first because it is
        // newer.
        call(get("/api/issues/filter").param("project", "" + projectId).param("type", "0"))
                .andExpect(jsonPath("$[*].idIssue", contains(task, bug)));
        // A real type id narrows the result to the Bug issue, since every non-zero field must
        // match.
        call(get("/api/issues/filter").param("project", "" + projectId).param("type", "" + idByName("type", "Bug")))
                .andExpect(jsonPath("$[*].idIssue", contains(bug)));
        // With no parameters every field stays 0, so the result has the same length as the full
        // list.
        call(get("/api/issues/filter")).andExpect(jsonPath("$.length()").value(count("/api/issues")));
    }

    @Test
    void commentsAreListedNewestFirstAndNeedAKnownIssueAndUser() throws Exception {
        int issue = createIssue("commented", project(), "Task");
        // Creating a comment answers 200 rather than 201, and the saved comment already has its
        // created time.
        int first = id(call(post("/api/comments"), "issue", issue, "text", "one", "createdBy", "admin")
                .andExpect(status().isOk())
                .andExpect(jsonPath("$.created").isNotEmpty())
                .andReturn(), "idComment");
        int second = create("/api/comments", "idComment", "issue", issue, "text", "two", "createdBy", "admin");
        // An issue's comments come back newest first.
        call(get("/api/issues/" + issue + "/comments")).andExpect(jsonPath("$[*].idComment", contains(second, first)));
        // Issue -1 does not exist, and the next post names a user who was never created; both must
        // fail inside the application.
        refused(post("/api/comments"), "issue", -1, "text", "lost", "createdBy", "admin");
        refused(post("/api/comments"), "issue", issue, "text", "lost", "createdBy", unique("nobody"));
    }

    @Test
    void customFieldValuesAreReadAndDeletedOnlyWhereNamed() throws Exception {
        String project = project();
        int issue = createIssue("with fields", project, "Task");
        int other = createIssue("other", project, "Task");
        // Two field types are created with unique names so that values can be grouped by type id.
        int size = create("/api/custom-field-types", "idCustomFieldType", "name", unique("size"), "type", "number");
        int color = create("/api/custom-field-types", "idCustomFieldType", "name", unique("color"), "type", "text");
        int sizeValue = create("/api/custom-fields", "idCustomField", "customFieldType", size, "issue", issue, "value", "1");
        int colorValue = create("/api/custom-fields", "idCustomField", "customFieldType", color, "issue", issue, "value", "red");
        create("/api/custom-fields", "idCustomField", "customFieldType", size, "issue", other, "value", "3");

        // The put replaces the issue's size value of 1 with 2.
        call(put("/api/custom-fields"), "idCustomField", sizeValue, "customFieldType", size, "issue", issue, "value", "2");
        call(get("/api/issues/" + issue + "/custom-fields")).andExpect(jsonPath("$.length()").value(2));
        // Reading by issue and type returns only the values of that pair.
        call(get("/api/issues/" + issue + "/custom-fields/" + size)).andExpect(jsonPath("$[*].value", contains("2")));

        // Deleting by issue and type removes size from this issue only; the other issue keeps its
        // value of 3.
        call(delete("/api/issues/" + issue + "/custom-fields/" + size)).andExpect(status().isOk());
        call(get("/api/issues/" + issue + "/custom-fields")).andExpect(jsonPath("$[*].value", contains("red")));
        call(get("/api/issues/" + other + "/custom-fields")).andExpect(jsonPath("$[*].value", contains("3")));

        // Deleting by value id removes the color value, which leaves this issue with none and the
        // other issue still with its one.
        call(delete("/api/custom-fields/" + colorValue)).andExpect(status().isOk());
        call(get("/api/issues/" + issue + "/custom-fields")).andExpect(jsonPath("$.length()").value(0));
        call(get("/api/issues/" + other + "/custom-fields")).andExpect(jsonPath("$.length()").value(1));
    }
}
