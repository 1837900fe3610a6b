package cz.bravaria.pef.issuetracker.repository;

import cz.bravaria.pef.issuetracker.domain.Comment;

import java.util.List;

import org.springframework.data.jpa.repository.JpaRepository;

/**
 * Repositář pro entitu Comment.
 */
public interface CommentRepository extends JpaRepository<Comment, Integer> {
    /**
     * Najde komentáře podle Id issue.
     *
     * @param ticketId Id issue.
     * @return List komentářů
     */
    List<Comment> findByIssue_IdIssueOrderByCreatedDesc(Integer ticketId);
}
