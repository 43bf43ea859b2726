#!/bin/bash
# Starts the stand-ins (homeserver, GMS, mosquitto) and the program under Robolectric (src/test/java/start/StartProgram.kt),
# writing PNGs of its screens to target/start. Arguments go to Maven, e.g. -Dstart.steps="type:et_org_name=Example Org; click:btn_login".
cd "$(dirname "$0")/.." || exit 1
trap '[ -f target/start/mosquitto.pid ] && kill "$(cat target/start/mosquitto.pid)" 2>/dev/null; rm -f target/start/mosquitto.pid' EXIT
mvn -q -B -o test -Dkotlin.compiler.daemon=false -Dtest=StartProgram -Dsurefire.failIfNoSpecifiedTests=false -DtrimStackTrace=true -Dstart.opens=--add-opens=java.base/java.io=ALL-UNNAMED "$@"
