package com.dranolio.core.util.typealiases
