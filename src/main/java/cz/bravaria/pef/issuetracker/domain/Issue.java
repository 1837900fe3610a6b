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
import org.hibernate.annotations.UpdateTimestamp;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * Entita pro požadavek (issue).
 */
@Entity
@Table(name = "issue")
@Data
@AllArgsConstructor
@NoArgsConstructor
public class Issue {
    /**
     * Unikátní ID požadavku.
     */
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private Integer idIssue;

    /**
     * Shrnutí požadavku.
     */
    @Column(name = "summary")
    private String summary;

    /**
     * Popis požadavku.
     */
    @Column(name = "description")
    private String description;

    /**
     * Uživatel, který požadavek vytvořil.
     */
    @ManyToOne
    @JoinColumn(name = "created_by")
    @NotNull
    private User createdBy;

    /**
     * Uživatel, kterému je požadavek přidělen.
     */
    @ManyToOne
    @JoinColumn(name = "assigned_to")
    private User assignedTo;

    /**
     * Stav požadavku.
     */
    @ManyToOne
    @JoinColumn(name = "state_id")
    @NotNull
    private State state;

    /**
     * Priorita požadavku.
     */
    @ManyToOne
    @JoinColumn(name = "priority_id")
    @NotNull
    private Priority priority;

    /**
     * Čas vytvoření, nastaví se při prvním uložení.
     */
    @CreationTimestamp
    @Column(name = "created", updatable = false)
    private LocalDateTime created;

    /**
     * Čas poslední změny, nastaví se při každém uložení.
     */
    @UpdateTimestamp
    @Column(name = "last_updated")
    private LocalDateTime lastUpdated;

    /**
     * Projekt, do kterého požadavek patří.
     */
    @ManyToOne
    @JoinColumn(name = "project_id")
    @NotNull
    private Project project;

    /**
     * Typ požadavku.
     */
    @ManyToOne
    @JoinColumn(name = "type_id")
    @NotNull
    private Type type;
}
