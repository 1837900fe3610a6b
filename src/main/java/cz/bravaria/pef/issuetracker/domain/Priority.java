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
 * Entita pro prioritu.
 */
@Entity
@Table(name = "priority")
@Data
@AllArgsConstructor
@NoArgsConstructor
public class Priority {
    /**
     * Unikátní ID priority.
     */
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private Integer idPriority;

    /**
     * Název priority.
     */
    @Column(name = "name")
    private String name;
}
