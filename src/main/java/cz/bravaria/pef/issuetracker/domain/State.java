package cz.bravaria.pef.issuetracker.domain;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * Entita pro stav.
 */
@Entity
@Table(name = "state")
@Data
@AllArgsConstructor
@NoArgsConstructor
public class State {
    /**
     * Unikátní ID stavu.
     */
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private Integer idState;

    /**
     * Název stavu.
     */
    @Column(name = "name")
    private String name;

    /**
     * Základní stav, který nelze smazat.
     */
    @Column(name = "basic")
    private Boolean basic;

    /**
     * Popis stavu.
     */
    @Column(name = "description")
    private String description;
}
