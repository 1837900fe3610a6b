package cz.bravaria.pef.issuetracker.domain;

import java.time.LocalDateTime;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;
import javax.validation.constraints.NotNull;

import org.hibernate.annotations.CreationTimestamp;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * Entita pro komentář k požadavku.
 */
@Entity
@Table(name = "comment")
@Data
@AllArgsConstructor
@NoArgsConstructor
public class Comment {
    /**
     * Unikátní ID komentáře.
     */
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private Integer idComment;

    /**
     * Reference na požadavek, ke kterému komentář patří.
     */
    @ManyToOne
    @JoinColumn(name = "issue_id")
    @NotNull
    private Issue issue;

    /**
     * Text komentáře.
     */
    @Column(name = "text")
    private String text;

    /**
     * Autor komentáře.
     */
    @ManyToOne
    @JoinColumn(name = "created_by")
    @NotNull
    private User createdBy;

    /**
     * Čas vytvoření, nastaví se při prvním uložení.
     */
    @CreationTimestamp
    @Column(name = "created", updatable = false)
    private LocalDateTime created;
}
