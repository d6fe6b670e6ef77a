create table session_info (station_number varchar(10), duz varchar(20), server_package_version varchar(20),
	max_inactive_interval int, primary key (station_number, duz));
insert into session_info values ('500', '1', '2.0.1', 1800), ('500', '2', '2.0.1', 900);
