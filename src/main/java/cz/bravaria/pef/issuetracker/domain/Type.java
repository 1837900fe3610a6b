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
 * Entita pro typ.
 */
@Entity
@Table(name = "type")
@Data
@AllArgsConstructor
@NoArgsConstructor
public class Type {
    /**
     * Unikátní ID typu.
     */
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private Integer idType;

    /**
     * Název typu.
     */
    @Column(name = "name")
    private String name;

    /**
     * Základní typ, který nelze smazat.
     */
    @Column(name = "basic")
    private Boolean basic;

    /**
     * Popis typu.
     */
    @Column(name = "description")
    private String description;
}
