/*
 * Builds JPA Criteria specifications for Issue queries. One is a free-text match on the summary.
 * The other is a filter on type, state, assignee, priority and project, where each part is either
 * an equality test or a default predicate and all five are ANDed.
 */
package cz.bravaria.pef.issuetracker.repository.specifications;

import cz.bravaria.pef.issuetracker.domain.Issue;

import org.springframework.data.jpa.domain.Specification;
import org.springframework.stereotype.Service;

@Service
public class IssueSpecification {

    /**
     * Returns null for an empty summary, meaning no restriction, and throws on a null one.
     * Otherwise the summary matches as a substring, so "fails" matches "Login fails".
     */
    public Specification<Issue> findBySummary(String summary){
        if(!summary.equals("")) {
            return (issue, cq, cb) -> cb.like(issue.get("summary"), "%" + summary + "%");
        }
        return null;
    }

    public Specification<Issue> findByFilterCriteria(FilterCriteria filterCriteria){
                // The state condition is nested inside the where() argument while the others are
                // chained after it, but AND is associative, so the result is the same as a flat
                // chain of five conditions.
                return Specification.where(this.findByType(filterCriteria.getType())
        .and(this.findByState(filterCriteria.getState())))
        .and(this.findByAssignedTo(filterCriteria.getAssignedTo()))
        .and(this.findByPriority(filterCriteria.getPriority()))
        .and(this.findByProject(filterCriteria.getProject()));

    }

    /**
     * Zero means no filter: the fallback keeps values above 0, and for the assignee, which may be
     * null, it keeps every row. A null id throws on unboxing.
     */
    private Specification<Issue> findByType(Integer typeId){
        if(typeId!=0) {
            return (issue, cq, cb) -> cb.equal(issue.get("type"), typeId);
        }else{
            // In SQL, greaterThan is not true for a null column, so issues with no type are
            // dropped even when no type was chosen.
            return (issue, cq, cb) -> cb.greaterThan(issue.get("type"),0);
        }
    }
    private Specification<Issue> findByState(Integer stateId){
        if(stateId!=0) {
            return (issue, cq, cb) -> cb.equal(issue.get("state"), stateId);
        }else{
            return (issue, cq, cb) -> cb.greaterThan(issue.get("state"),0);
        }
    }
    private Specification<Issue> findByAssignedTo(Integer assignedTo){
        if(assignedTo!=0) {
            return (issue, cq, cb) -> cb.equal(issue.get("assignedTo"), assignedTo);
        }else{
            // conjunction() is an always-true predicate, unlike the greaterThan fallbacks used for
            // the other fields.
            return (issue, cq, cb) -> cb.conjunction();
        }
    }
    private Specification<Issue> findByPriority(Integer priorityId){
        if(priorityId!=0) {
            return (issue, cq, cb) -> cb.equal(issue.get("priority"), priorityId);
        }else{
            return (issue, cq, cb) -> cb.greaterThan(issue.get("priority"),0);
        }
    }
    private Specification<Issue> findByProject(Integer projectId){
        if(projectId!=0) {
            return (issue, cq, cb) -> cb.equal(issue.get("project"), projectId);
        }else{
            return (issue, cq, cb) -> cb.greaterThan(issue.get("project"),0);
        }
    }

}
