package cz.bravaria.pef.issuetracker.repository;

import cz.bravaria.pef.issuetracker.domain.Issue;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.jpa.repository.JpaSpecificationExecutor;

/**
 * Repositář pro entitu Issue.
 */
public interface IssueRepository extends JpaRepository<Issue, Integer>, JpaSpecificationExecutor<Issue> {
}
