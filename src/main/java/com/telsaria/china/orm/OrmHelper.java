/*
 * Wraps ORMLite DAOs so that fields marked Cascade are written, read and deleted together with the
 * object holding them. Writes recurse into cascade fields before storing the owner. Queries
 * refresh each cascade object from its own table, recursively, and deletes remove the owner before
 * its cascade objects. Cascade fields are found by reflection on the class and all its
 * superclasses.
 */
package com.telsaria.china.orm;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.dao.DaoManager;
import com.j256.ormlite.support.ConnectionSource;

import java.lang.reflect.Field;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/** ORMLite access that honours {@link Cascade}. */
public class OrmHelper {

  private final ConnectionSource connectionSource;

  public OrmHelper(ConnectionSource connectionSource) {
    this.connectionSource = connectionSource;
  }

  @SuppressWarnings("unchecked")
  public <T> Dao<T, Object> getDao(Class<T> clazz) throws SQLException {
    // Unchecked cast: the id type is taken as Object for every entity class.
    return (Dao<T, Object>) DaoManager.createDao(connectionSource, clazz);
  }

  /** Stores the entity (insert or update by id), its cascade foreign rows first. */
  @SuppressWarnings("unchecked")
  public <T> T createOrUpdate(T entity) throws SQLException {
    // Foreign rows go first, so they have ids before the owner row that stores those ids is
    // written.
    for (Field field : cascadeFields(entity.getClass())) {
      Object foreign = get(field, entity);
      if (foreign != null) {
        // The cascade graph must not loop, because the recursion keeps no set of visited objects.
        createOrUpdate(foreign);
      }
    }
    getDao((Class<T>) entity.getClass()).createOrUpdate(entity);
    return entity;
  }

  public <T> List<T> queryForEq(Class<T> clazz, String columnName, Object value) throws SQLException {
    return refreshCascades(getDao(clazz).queryForEq(columnName, value));
  }

  /** Deletes the entity and then its cascade foreign rows. */
  @SuppressWarnings("unchecked")
  public <T> void delete(T entity) throws SQLException {
    // The owner row goes first, before the rows it refers to.
    getDao((Class<T>) entity.getClass()).delete(entity);
    for (Field field : cascadeFields(entity.getClass())) {
      Object foreign = get(field, entity);
      if (foreign != null) {
        delete(foreign);
      }
    }
  }

  /** Replaces the foreign objects ORMLite left with only their id by the full rows, deeply. */
  private <T> List<T> refreshCascades(List<T> entities) throws SQLException {
    for (T entity : entities) {
      refreshCascades(entity);
    }
    return entities;
  }

  @SuppressWarnings("unchecked")
  private void refreshCascades(Object entity) throws SQLException {
    for (Field field : cascadeFields(entity.getClass())) {
      Object foreign = get(field, entity);
      if (foreign != null) {
        // refresh reloads the row by the id the foreign object already carries.
        getDao((Class<Object>) foreign.getClass()).refresh(foreign);
        refreshCascades(foreign);
      }
    }
  }

  private static List<Field> cascadeFields(Class<?> clazz) {
    List<Field> fields = new ArrayList<>();
    // Walks up to, but not including, Object, so inherited cascade fields count too.
    for (Class<?> c = clazz; c != null && c != Object.class; c = c.getSuperclass()) {
      for (Field field : c.getDeclaredFields()) {
        if (field.isAnnotationPresent(Cascade.class)) {
          // Lets get() read private fields.
          field.setAccessible(true);
          fields.add(field);
        }
      }
    }
    return fields;
  }

  private static Object get(Field field, Object entity) throws SQLException {
    try {
      return field.get(entity);
    } catch (IllegalAccessException e) {
      throw new SQLException("Cannot read " + field, e);
    }
  }
}
