package cz.bravaria.pef.issuetracker.domain;

import java.util.List;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.JoinTable;
import javax.persistence.ManyToMany;
import javax.persistence.Table;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * Entita pro uživatele.
 */
@Entity
@Table(name = "user")
@Data
@AllArgsConstructor
@NoArgsConstructor
public class User {
    /**
     * Unikátní ID uživatele.
     */
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private Integer idUser;

    /**
     * Uživatelské jméno.
     */
    @Column(name = "user_name")
    private String username;

    /**
     * BCrypt hash hesla.
     */
    @Column(name = "password")
    private String password;

    /**
     * Aktivní uživatel se může přihlásit.
     */
    @Column(name = "active")
    private Boolean active;

    /**
     * Role uživatele, načtené hned s ním pro přihlášení.
     */
    @ManyToMany(fetch = FetchType.EAGER)
    @JoinTable(name = "user_role",
            joinColumns = @JoinColumn(name = "user_id"),
            inverseJoinColumns = @JoinColumn(name = "role_id"))
    private List<Role> roles;
}
