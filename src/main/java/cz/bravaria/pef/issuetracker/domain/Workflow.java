package cz.bravaria.pef.issuetracker.domain;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;
import javax.validation.constraints.NotNull;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * Entita pro workflow.
 */
@Entity
@Table(name = "workflow")
@Data
@AllArgsConstructor
@NoArgsConstructor
public class Workflow {
    /**
     * Unikátní ID workflow.
     */
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private Integer idWorkflow;

    /**
     * Název workflow.
     */
    @Column(name = "name")
    private String name;

    /**
     * Stav, ve kterém workflow začíná.
     */
    @ManyToOne
    @JoinColumn(name = "start_state")
    @NotNull
    private State startState;

    /**
     * Stav, ve kterém workflow končí.
     */
    @ManyToOne
    @JoinColumn(name = "end_state")
    @NotNull
    private State endState;
}
