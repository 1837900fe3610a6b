package cz.bravaria.pef.issuetracker.domain;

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
 * Entita pro přechody mezi stavy.
 */
@Entity
@Table(name = "transition")
@Data
@AllArgsConstructor
@NoArgsConstructor
public class Transition {
    /**
     * Unikátní ID přechodu.
     */
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private Integer idTransition;

    /**
     * Stav, ve kterém přechod začíná.
     */
    @ManyToOne
    @JoinColumn(name = "start_state")
    @NotNull
    private State startState;

    /**
     * Stav, ve kterém přechod končí.
     */
    @ManyToOne
    @JoinColumn(name = "end_state")
    @NotNull
    private State endState;

    /**
     * Workflow, kterému přechod náleží.
     */
    @ManyToOne
    @JoinColumn(name = "workflow_id")
    @NotNull
    private Workflow workflow;

}
