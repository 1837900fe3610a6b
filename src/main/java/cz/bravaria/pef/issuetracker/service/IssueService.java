/*
 * Issue operations on top of the generic CRUD: a text search on summaries, filtering by several
 * fields through FilterCriteria, and updating an existing issue.
 */
package cz.bravaria.pef.issuetracker.service;

import cz.bravaria.pef.issuetracker.repository.specifications.FilterCriteria;
import cz.bravaria.pef.issuetracker.service.dto.IssueDTO;

import java.util.List;

public interface IssueService extends BaseService<IssueDTO> {

    List<IssueDTO> findBySummary(String summary);

    List<IssueDTO> findByFilterCriteria(FilterCriteria filterCriteria);

    IssueDTO update(IssueDTO issue);
}
