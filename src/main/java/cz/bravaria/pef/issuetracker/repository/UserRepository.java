package cz.bravaria.pef.issuetracker.repository;

import cz.bravaria.pef.issuetracker.domain.User;

import java.util.Optional;

import javax.transaction.Transactional;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.jpa.repository.Modifying;
import org.springframework.data.jpa.repository.Query;
import org.springframework.data.repository.query.Param;

/**
 * Repositář pro entitu User.
 */
public interface UserRepository extends JpaRepository<User, Integer> {
    /**
     * Najde uživatele podle jeho uživatelského jména.
     *
     * @param username Uživatelské jméno uživatele.
     * @return Optional s User
     */
    Optional<User> findByUsername(String username);

    /**
     * Najde uživatele podle jeho uživatelského jména a jestli je uživatel aktivní.
     *
     * @param username Uživatelské jméno uživatele.
     * @param active   Aktivní flag uživatele.
     * @return Optional s uživatelem
     */
    Optional<User> findByUsernameAndActive(String username, boolean active);

    /**
     * Vymaže záznamy z vazby uživatel-role podle Id uživatele.
     *
     * @param userId Id uživatele.
     */
    @Modifying
    @Transactional
    @Query(value = "DELETE FROM USER_ROLE WHERE USER_ID = :id", nativeQuery = true)
    void deleteUserRolesByUserId(@Param("id") Integer userId);

    /**
     * Změní heslo uživatele.
     *
     * @param username    Uživatelské jméno uživatele.
     * @param newPassword Nové heslo uživatele.
     */
    @Modifying
    @Transactional
    @Query(value = "UPDATE USER SET PASSWORD = :password WHERE USER_NAME = :username", nativeQuery = true)
    void changePassword(@Param("username") String username, @Param("password") String newPassword);
}
